/*
 * Declares chainable setters for the add-custom reason row: a text id and an add-entry click
 * listener typed to its model.
 */
package feature.mood;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface ReasonActionAddCustomBuilder {

    ReasonActionAddCustomBuilder idText(@Nullable CharSequence id);

    ReasonActionAddCustomBuilder onAddEntryClicked(OnModelClickListener<ReasonActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
