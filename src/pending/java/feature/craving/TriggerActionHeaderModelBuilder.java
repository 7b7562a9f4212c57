/*
 * Declares the chainable builder for a trigger-action header, which offers only a string id.
 */
package feature.craving;

import androidx.annotation.Nullable;

public interface TriggerActionHeaderModelBuilder {

  TriggerActionHeaderModelBuilder setIdString(@Nullable CharSequence id);
}
