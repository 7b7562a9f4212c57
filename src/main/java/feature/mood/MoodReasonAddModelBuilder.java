package feature.mood;

import androidx.annotation.Nullable;

/**
 * A builder interface for creating {@link MoodReasonAddBindingModel } models.
 * <p>
 */
public interface MoodReasonAddModelBuilder {

  /**
   * Sets the model id from the given text.
   */
  MoodReasonAddModelBuilder setIdText(@Nullable CharSequence text);

  /**
   * Callback for when View has been clicked.
   *
   * @param listener
   * 	The callback that will be bound to the View.
   *
   * @return
   * 	The current instance of the builder.
   */
  MoodReasonAddModelBuilder onAddItem(android.view.View.OnClickListener listener);
}
