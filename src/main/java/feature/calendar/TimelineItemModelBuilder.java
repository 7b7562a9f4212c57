/*
 * Declares the chained setters of the craving row: the craving item, a plain View click listener
 * and a text id.
 */
package feature.calendar;

import androidx.annotation.Nullable;

/**
 * Builder of the craving row model.
 */
public interface TimelineItemModelBuilder {
  TimelineItemModelBuilder setItemAction(EventModel.CravingEventModel item);

  TimelineItemModelBuilder setOnClick(android.view.View.OnClickListener onClick);

  TimelineItemModelBuilder idText(@Nullable CharSequence key);
}
