/*
 * Chainable setters that ReasonSelectedModel implements for its entity, a text-based id, and a
 * remove click listener that receives the model and its DataBindingHolder.
 */
package feature.mood;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.OnModelClickListener;

import library.data.entity.mood.MoodReasonEntity;

public interface ReasonSelectedModelBuilder {

  ReasonSelectedModelBuilder setEntry(
      MoodReasonEntity entry);

  ReasonSelectedModelBuilder idText(
      @Nullable CharSequence key);

  ReasonSelectedModelBuilder setOnRemoveEntryClicked(
      OnModelClickListener<ReasonSelectedModel, DataBindingHolder> onRemoveEntryClicked);

}
