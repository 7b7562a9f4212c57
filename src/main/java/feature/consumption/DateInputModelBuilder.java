/*
 * Chained setters for a DateInputModel's timestamp, date and time click handlers, and text id.
 * Each returns the builder for chaining.
 */
package feature.consumption;

import android.view.View;

import androidx.annotation.Nullable;

public interface DateInputModelBuilder {
  DateInputModelBuilder setTimestamp(Long timestamp);

  DateInputModelBuilder setTimeClickListener(View.OnClickListener timeClickListener);

  DateInputModelBuilder setDateClickListener(View.OnClickListener dateClickListener);

  DateInputModelBuilder idText(@Nullable CharSequence text);
}
