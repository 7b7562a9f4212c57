package feature.mood;

import androidx.annotation.Nullable;

/**
 * A builder interface for icon count models.
 */
public interface IconCountModelBuilder {

  /**
   * Sets the model id from the given text.
   */
  IconCountModelBuilder setIdText(@Nullable CharSequence text);

  /**
   * The parameter is a boxed Integer, so null can be passed.
   */
  IconCountModelBuilder setIconCount(Integer iconCount);
}
