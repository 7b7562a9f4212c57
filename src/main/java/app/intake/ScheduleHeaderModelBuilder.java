/*
 * Declares the chained setters for the header row model: a text-derived id and the header text.
 */
package app.intake;

import androidx.annotation.Nullable;

/**
 * Builder interface for ScheduleHeaderBindingModel.
 */
public interface ScheduleHeaderModelBuilder {
  ScheduleHeaderModelBuilder withIdText(@Nullable CharSequence id);

  ScheduleHeaderModelBuilder setScheduleHeaderText(String scheduleHeaderText);
}
