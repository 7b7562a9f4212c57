package feature.craving;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import model.craving.TriggerModel;

/**
 * A builder interface for creating {@link TriggerUserEntryBindingModel}s.
 */
public interface TriggerUserEntryModelBuilder {
    /**
     * Sets the value for the property with attribute name entry.
     */
    TriggerUserEntryModelBuilder setEntry(TriggerModel input);

    /**
     * Sets an identifier for the model.
     */
    TriggerUserEntryModelBuilder stringId(@Nullable CharSequence input);

    /**
     * Sets the listener for the attribute onEntryClicked.
     *
     * @param listener receives the model and its holder when the entry is clicked, or null to clear it
     */
    TriggerUserEntryModelBuilder setOnEntryClickListener(
            OnModelClickListener<TriggerUserEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    /**
     * Sets the listener for the attribute onDeleteEntryClicked.
     *
     * @param listener receives the model and its holder when the entry's delete action is clicked, or null to clear it
     */
    TriggerUserEntryModelBuilder setOnDeleteEntryClickListener(
            OnModelClickListener<TriggerUserEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
