/*
 * Setter contract that SubstitutionDividerModel implements; each call returns the builder, so the
 * label, the flags and a text key can be chained.
 */
package feature.calendar;

import androidx.annotation.Nullable;

/**
 * A Builder interface for {@link SubstitutionDividerModel}
 */
public interface SubstitutionDividerModelBuilder {

    SubstitutionDividerModelBuilder setFillMarker(Boolean fillMarker);

    SubstitutionDividerModelBuilder setLabel(Integer label);

    SubstitutionDividerModelBuilder setShowIndicator(Boolean showIndicator);

    SubstitutionDividerModelBuilder idText(@Nullable CharSequence key);
}
