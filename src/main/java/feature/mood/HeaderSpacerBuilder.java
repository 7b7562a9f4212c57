/*
 * Declares the single chainable text-id setter for header spacer models.
 */
package feature.mood;

import androidx.annotation.Nullable;

public interface HeaderSpacerBuilder {

    HeaderSpacerBuilder idText(@Nullable CharSequence id);
}
