/*
 * Declares the chainable setters a caller uses to configure a selected-reason row: an id key, the
 * reason entity to show and a remove click listener. Each setter returns the builder.
 */
package feature.consumption;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.OnModelClickListener;

import library.data.entity.substance.ConsumptionReasonEntity;

/**
 * A {@link ConsumptionReasonSelectedModel} builder.
 */
public interface ConsumptionReasonSelectedModelBuilder {

    ConsumptionReasonSelectedModelBuilder withId(@Nullable CharSequence key);

    ConsumptionReasonSelectedModelBuilder onRemoveEntryClicked(
            OnModelClickListener<ConsumptionReasonSelectedModel, DataBindingHolder> listener);

    /**
     * UI Entry
     */
    ConsumptionReasonSelectedModelBuilder entry(ConsumptionReasonEntity entry);
}
