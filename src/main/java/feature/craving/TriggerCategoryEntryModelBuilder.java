/*
 * Chainable setters that TriggerCategoryEntryBindingModel implements: the row's TriggerModel, a
 * model-level click listener (null clears it) and a nullable text id.
 */
package feature.craving;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import model.craving.TriggerModel;

public interface TriggerCategoryEntryModelBuilder {

    TriggerCategoryEntryModelBuilder entry(TriggerModel entry);

    TriggerCategoryEntryModelBuilder entryClickListener(
        OnModelClickListener<TriggerCategoryEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> clickListener);
    TriggerCategoryEntryModelBuilder idText(@Nullable CharSequence key);
}
