package feature.craving;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.SeekBarBindingAdapter;

/**
 * A builder interface for creating {@link CravingIntensityScaleBindingModel}s.
 */
public interface CravingIntensityScaleModelBuilder {
    /**
     * Sets the value for the property with attribute name intensity.
     */
    CravingIntensityScaleModelBuilder setIntensity(Integer input);

    /**
     * Sets an identifier for the model.
     */
    CravingIntensityScaleModelBuilder stringId(@Nullable CharSequence input);

    /**
     * Sets the value for the property with attribute name onProgressChanged.
     */
    CravingIntensityScaleModelBuilder setOnProgressChanged(SeekBarBindingAdapter.OnProgressChanged input);
}
