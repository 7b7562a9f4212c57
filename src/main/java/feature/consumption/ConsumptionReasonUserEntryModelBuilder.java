/*
 * Declares the chainable setters that configure a consumption entry row: the entry to show, the
 * click handlers for the entry and for deleting it, and an id key. Each setter returns the
 * builder.
 */
package feature.consumption;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.OnModelClickListener;

import model.ConsumptionEntry;

/**
 * A {@link ConsumptionReasonUserEntryModel} builder.
 */
public interface ConsumptionReasonUserEntryModelBuilder {

    /**
     * UI Click handler
     */
    ConsumptionReasonUserEntryModelBuilder onEntryClicked(
            OnModelClickListener<ConsumptionReasonUserEntryModel, DataBindingHolder> listener);

    /**
     * The key is turned into the model's id, so rows built with equal keys get equal ids.
     */
    ConsumptionReasonUserEntryModelBuilder withId(@Nullable CharSequence key);

    /**
     * UI Click handler
     */
    ConsumptionReasonUserEntryModelBuilder onDeleteEntryClicked(
            OnModelClickListener<ConsumptionReasonUserEntryModel, DataBindingHolder> listener);

    /**
     * Data model
     */
    ConsumptionReasonUserEntryModelBuilder entry(ConsumptionEntry entry);
}
