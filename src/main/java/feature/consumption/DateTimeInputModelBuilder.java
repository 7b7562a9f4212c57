package feature.consumption;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A builder interface for the date and time input model.
 */
public interface DateTimeInputModelBuilder {

  DateTimeInputModelBuilder id(@Nullable CharSequence key);

  /**
   * Takes a boxed Long, so a null timestamp is accepted. Each method returns the builder for
   * chaining.
   */
  DateTimeInputModelBuilder timestamp(Long timestamp);

  DateTimeInputModelBuilder onDateClicked(View.OnClickListener onDateClicked);

  DateTimeInputModelBuilder onTimeClicked(View.OnClickListener onTimeClicked);
}
