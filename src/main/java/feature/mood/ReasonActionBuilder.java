/*
 * Declares chainable setters for a reason action row: an add-entry click listener typed to
 * ReasonCategoryEntryModel, a text id, and a ReasonModel style.
 */
package feature.mood;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.ui.mood.ReasonModel;

public interface ReasonActionBuilder {

    ReasonActionBuilder onAddEntryClicked(OnModelClickListener<ReasonCategoryEntryModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    ReasonActionBuilder idText(@Nullable CharSequence id);

    ReasonActionBuilder setStyle(ReasonModel style);
}
