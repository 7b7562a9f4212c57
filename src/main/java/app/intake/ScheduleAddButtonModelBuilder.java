/*
 * Declares the chained setters a controller calls on the add-button row model, each returning the
 * builder.
 */
package app.intake;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Builder interface for ScheduleAddButtonBindingModel.
 */
public interface ScheduleAddButtonModelBuilder {
  ScheduleAddButtonModelBuilder setOnAddScheduleItem(
      View.OnClickListener onAddScheduleItem);

  ScheduleAddButtonModelBuilder withIdText(@Nullable CharSequence id);
}
