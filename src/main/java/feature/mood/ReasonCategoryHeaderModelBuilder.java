/*
 * Declares the chained setters a caller uses on the header row model: one for an id taken from a
 * character sequence and one for the label.
 */
package feature.mood;

import androidx.annotation.Nullable;

public interface ReasonCategoryHeaderModelBuilder {

    ReasonCategoryHeaderModelBuilder idSequenceBuilder(@Nullable CharSequence p0);

    ReasonCategoryHeaderModelBuilder setLabel(String p0);
}
