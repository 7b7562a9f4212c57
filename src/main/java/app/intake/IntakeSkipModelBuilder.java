/*
 * Chained setters for a skip row's click listener and its string id, each returning the builder.
 */
package app.intake;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * DataBindingEpoxyModel builder interface
 */
public interface IntakeSkipModelBuilder {
  IntakeSkipModelBuilder onSkipClicked(View.OnClickListener onSkipClicked);

  IntakeSkipModelBuilder idString(@Nullable CharSequence key);
}
