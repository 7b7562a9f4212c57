/*
 * Chained setters for start and end timestamps and a string id, each returning the builder for
 * further calls.
 */
package app.intake;

import androidx.annotation.Nullable;

/**
 * DataBindingEpoxyModel builder interface
 */
public interface IntakeTimestampModelBuilder {
  IntakeTimestampModelBuilder startTimestamp(Long startTimestamp);

  IntakeTimestampModelBuilder endTimestamp(Long endTimestamp);

  IntakeTimestampModelBuilder idString(@Nullable CharSequence key);
}
