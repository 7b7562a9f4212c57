/*
 * Declares a fluent setter that takes a text id and returns the builder.
 */
package feature.craving;

import androidx.annotation.Nullable;

public interface IdSettableModelBuilder {
  IdSettableModelBuilder setIdText(@Nullable CharSequence charSequence);
}
