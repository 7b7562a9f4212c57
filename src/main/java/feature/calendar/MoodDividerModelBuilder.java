/*
 * Chainable setters for a mood divider row's label, two flags and text id, each returning the
 * builder.
 */
package feature.calendar;

import androidx.annotation.Nullable;

public interface MoodDividerModelBuilder {
    MoodDividerModelBuilder setShowIndicator(Boolean value);

    MoodDividerModelBuilder setLabel(Integer value);

    MoodDividerModelBuilder idText2(@Nullable CharSequence value);

    MoodDividerModelBuilder setFillMarker(Boolean value);
}
