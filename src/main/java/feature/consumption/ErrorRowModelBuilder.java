/*
 * Chained setters for an error row's text value and its text id.
 */
package feature.consumption;

import androidx.annotation.Nullable;

public interface ErrorRowModelBuilder {
  ErrorRowModelBuilder setErrorText(Integer errorText);

  ErrorRowModelBuilder idText(@Nullable CharSequence text);
}
