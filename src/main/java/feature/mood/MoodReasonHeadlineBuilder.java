/*
 * Declares the one chainable text-id setter for mood reason headline models.
 */
package feature.mood;

import androidx.annotation.Nullable;

public interface MoodReasonHeadlineBuilder {

    MoodReasonHeadlineBuilder idText(@Nullable CharSequence id);
}
