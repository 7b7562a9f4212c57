package feature.mood;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.i0_2;

import app.ui.mood.ReasonModel;

/**
 * Chained setters for a user-entered reason row, with separate click and delete handlers. Each
 * returns the builder.
 */
public interface ReasonUserEntryModelBuilder {

  ReasonUserEntryModelBuilder setOnEntryClicked(
      i0_2<ReasonUserEntryModel, DataBindingHolder> onEntryClicked);

  ReasonUserEntryModelBuilder idText(
      @Nullable CharSequence key);

  ReasonUserEntryModelBuilder setOnDeleteEntryClicked(
      i0_2<ReasonUserEntryModel, DataBindingHolder> onDeleteEntryClicked);

  ReasonUserEntryModelBuilder setEntry(ReasonModel entry);

}
