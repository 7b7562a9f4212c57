package feature.mood;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.i0_2;

import library.data.entity.mood.MoodReasonEntity;

/**
 * Chained setters for the selected-reason row. Each returns the builder for further calls.
 */
public interface ReasonSelectedModelBuilder {

  ReasonSelectedModelBuilder setEntry(
      MoodReasonEntity entry);

  ReasonSelectedModelBuilder idText(
      @Nullable CharSequence key);

  ReasonSelectedModelBuilder setOnRemoveEntryClicked(
      i0_2<ReasonSelectedModel, DataBindingHolder> onRemoveEntryClicked);

}
