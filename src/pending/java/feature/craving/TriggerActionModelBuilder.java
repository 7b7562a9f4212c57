package feature.craving;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Chainable setters. dismissListener takes a Long id, while clickListener and altClickListener
 * take view click listeners.
 */
public interface TriggerActionModelBuilder {

    TriggerActionModelBuilder dismissListener(Long id);

    TriggerActionModelBuilder clickListener(View.OnClickListener clickListener);

    TriggerActionModelBuilder altClickListener(View.OnClickListener altClickListener);

    TriggerActionModelBuilder idText(@Nullable CharSequence key);
}
