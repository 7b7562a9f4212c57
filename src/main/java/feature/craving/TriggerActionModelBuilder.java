package feature.craving;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Chainable setters. setIdLong takes the timestamp, while setClickListener and
 * setAltClickListener take view click listeners.
 */
public interface TriggerActionModelBuilder {

    TriggerActionModelBuilder setIdLong(Long timestamp);

    TriggerActionModelBuilder setClickListener(View.OnClickListener clickListener);

    TriggerActionModelBuilder setAltClickListener(View.OnClickListener altClickListener);

    TriggerActionModelBuilder idText(@Nullable CharSequence key);
}
