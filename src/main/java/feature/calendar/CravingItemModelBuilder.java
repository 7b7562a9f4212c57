/*
 * Fluent setters for a craving row model: a text id, the ObjectiveEventModel to show, and a
 * listener that receives the clicked model with its holder.
 */
package feature.calendar;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface CravingItemModelBuilder {
  CravingItemModelBuilder idString(@Nullable CharSequence id);

  CravingItemModelBuilder setData(EventModel.ObjectiveEventModel data);

  CravingItemModelBuilder modelListener(
      OnModelClickListener<CravingItemModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
