/*
 * Lets callers set the headline row's id from text and chain calls.
 */
package feature.craving;

import androidx.annotation.Nullable;

public interface CravingTriggerHeadlineModelBuilder {
  CravingTriggerHeadlineModelBuilder setIdText(@Nullable CharSequence charSequence);
}
