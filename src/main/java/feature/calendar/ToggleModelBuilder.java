/*
 * Chainable setters for a toggle row's selected and highlighted flags, position and text id.
 */
package feature.calendar;

import androidx.annotation.Nullable;

public interface ToggleModelBuilder {
    ToggleModelBuilder setSelected(Boolean value);

    ToggleModelBuilder setHighlighted(Boolean value);

    ToggleModelBuilder setPosition(Integer value);

    ToggleModelBuilder idText(@Nullable CharSequence value);
}
