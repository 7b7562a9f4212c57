/*
 * Declares the chainable setters that TriggerSelectedModel implements: the entity to show, a text
 * id, and a remove-click callback typed with the concrete model and its data-binding holder.
 */
package feature.craving;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import library.data.entity.craving.TriggerEntity;

public interface TriggerSelectedModelBuilder {
    TriggerSelectedModelBuilder setEntry(TriggerEntity triggerEntity);

    TriggerSelectedModelBuilder idText(@Nullable CharSequence charSequence);

    TriggerSelectedModelBuilder setOnRemoveEntryClicked(OnModelClickListener<TriggerSelectedModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
