/*
 * Declares the chainable text-id setter that CravingIntensityHeadlineModel implements.
 */
package feature.craving;

import androidx.annotation.Nullable;

public interface CravingIntensityHeadlineModelBuilder {
    CravingIntensityHeadlineModelBuilder idText(@Nullable CharSequence charSequence);
}
