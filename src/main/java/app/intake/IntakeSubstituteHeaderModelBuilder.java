/*
 * Chained setters for a substitute header's product string and its string id.
 */
package app.intake;

import androidx.annotation.Nullable;

/**
 * DataBindingEpoxyModel builder interface
 */
public interface IntakeSubstituteHeaderModelBuilder {
  IntakeSubstituteHeaderModelBuilder product(String product);

  IntakeSubstituteHeaderModelBuilder idString(@Nullable CharSequence key);
}
