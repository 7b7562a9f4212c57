/*
 * Chainable setters that ReasonUserEntryModel implements for its ReasonModel entry, a text-based
 * id, and the entry and delete click listeners, each receiving the model and its
 * DataBindingHolder.
 */
package feature.mood;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.OnModelClickListener;

import app.ui.mood.ReasonModel;

public interface ReasonUserEntryModelBuilder {

  ReasonUserEntryModelBuilder setOnEntryClicked(
      OnModelClickListener<ReasonUserEntryModel, DataBindingHolder> onEntryClicked);

  ReasonUserEntryModelBuilder idText(
      @Nullable CharSequence key);

  ReasonUserEntryModelBuilder setOnDeleteEntryClicked(
      OnModelClickListener<ReasonUserEntryModel, DataBindingHolder> onDeleteEntryClicked);

  ReasonUserEntryModelBuilder setEntry(ReasonModel entry);

}
