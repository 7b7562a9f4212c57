/*
 * Chained setters for a date input row's timestamp, its date and time click listeners, and a
 * string id; each returns the builder.
 */
package app.intake;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * DataBindingEpoxyModel builder interface
 */
public interface IntakeDateInputModelBuilder {
  IntakeDateInputModelBuilder timestamp(Long timestamp);

  IntakeDateInputModelBuilder onTimeClicked(View.OnClickListener onTimeClicked);

  IntakeDateInputModelBuilder onDateClicked(View.OnClickListener onDateClicked);

  IntakeDateInputModelBuilder idString(@Nullable CharSequence key);
}
