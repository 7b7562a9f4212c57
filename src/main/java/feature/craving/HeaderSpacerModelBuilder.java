package feature.craving;

import androidx.annotation.Nullable;

/**
 * A builder interface for creating {@link HeaderSpacerBindingModel}s.
 */
public interface HeaderSpacerModelBuilder {
    /**
     * Sets an identifier for the model.
     */
    HeaderSpacerModelBuilder stringId(@Nullable CharSequence input);
}
