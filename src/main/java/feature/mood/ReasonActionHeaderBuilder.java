/*
 * Declares the one chainable text-id setter for reason action header models.
 */
package feature.mood;

import androidx.annotation.Nullable;

public interface ReasonActionHeaderBuilder {

    ReasonActionHeaderBuilder idText(@Nullable CharSequence id);
}
