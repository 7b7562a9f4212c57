package feature.mood;

import androidx.annotation.Nullable;

/**
 * A builder interface for creating {@link DateInputBindingModel } models.
 * <p>
 */
public interface DateInputModelBuilder {

  /**
   * Sets the model id from the given text.
   */
  DateInputModelBuilder setIdText(@Nullable CharSequence text);

  /**
   * Sets the timestamp shown by the date input.
   */
  DateInputModelBuilder timestamp(Long timestamp);

  /**
   * Callback for when View has been clicked.
   *
   * @param listener
   * 	The callback that will be bound to the View.
   *
   * @return
   * 	The current instance of the builder.
   */
  DateInputModelBuilder onDateClicked(android.view.View.OnClickListener listener);

  /**
   * Callback for when View has been clicked.
   *
   * @param listener
   * 	The callback that will be bound to the View.
   *
   * @return
   * 	The current instance of the builder.
   */
  DateInputModelBuilder onTimeClicked(android.view.View.OnClickListener listener);
}
