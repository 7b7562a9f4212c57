package feature.consumption;

import androidx.annotation.Nullable;

/**
 * Builder to stream the attribute setter calls in one line
 */
public interface ConsumptionReasonSearchHeaderModelBuilder {
  /**
   * Sets the id from a nullable CharSequence and returns this builder for chaining.
   */
  ConsumptionReasonSearchHeaderModelBuilder idSequence(@Nullable CharSequence idSequence);
}
