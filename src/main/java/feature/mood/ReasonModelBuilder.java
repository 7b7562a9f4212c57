/*
 * Declares only an id setter that takes a nullable character sequence and returns the builder for
 * chaining.
 */
package feature.mood;

import androidx.annotation.Nullable;

public interface ReasonModelBuilder {

    ReasonModelBuilder idSequenceBuilder(@Nullable CharSequence p0);
}
