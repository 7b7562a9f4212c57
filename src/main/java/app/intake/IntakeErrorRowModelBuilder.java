/*
 * Chained setters for an error row's integer error text and its string id.
 */
package app.intake;

import androidx.annotation.Nullable;

/**
 * DataBindingEpoxyModel builder interface
 */
public interface IntakeErrorRowModelBuilder {
  IntakeErrorRowModelBuilder errorText(Integer errorText);

  IntakeErrorRowModelBuilder idString(@Nullable CharSequence key);
}
