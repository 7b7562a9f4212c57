package feature.craving;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A builder interface for models that take an id and a click listener.
 */
public interface ClickListenerModelBuilder {
    /**
     * Sets an identifier for the model.
     */
    ClickListenerModelBuilder stringId(@Nullable CharSequence input);

    /**
     * Sets the click listener of the model.
     */
    ClickListenerModelBuilder setClickListener(View.OnClickListener input);
}
