/*
 * Declares a single chained setter that assigns an id from a text key.
 */
package feature.consumption;

import androidx.annotation.Nullable;

public interface IdSettableBuilder {
  IdSettableBuilder idText(@Nullable CharSequence text);
}
