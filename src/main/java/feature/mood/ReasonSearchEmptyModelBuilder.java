/*
 * Declares only an id setter for the empty search row that takes a nullable character sequence and
 * returns the builder.
 */
package feature.mood;

import androidx.annotation.Nullable;

public interface ReasonSearchEmptyModelBuilder {

    ReasonSearchEmptyModelBuilder idSequenceBuilder(@Nullable CharSequence p0);
}
