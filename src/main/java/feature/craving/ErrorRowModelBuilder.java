/*
 * Declares the chainable setters that ErrorRowModel implements, for its error value and text id.
 */
package feature.craving;

import androidx.annotation.Nullable;

public interface ErrorRowModelBuilder {
    ErrorRowModelBuilder setErrorText(Integer num);

    ErrorRowModelBuilder idText(@Nullable CharSequence charSequence);
}
