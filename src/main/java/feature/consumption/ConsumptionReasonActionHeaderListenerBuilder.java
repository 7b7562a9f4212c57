/*
 * Declares chainable setters for an action header's id key and its add-entry click listener, each
 * returning the builder.
 */
package feature.consumption;

import android.view.View;

import androidx.annotation.Nullable;

public interface ConsumptionReasonActionHeaderListenerBuilder {

    ConsumptionReasonActionHeaderListenerBuilder withId(@Nullable CharSequence key);

    ConsumptionReasonActionHeaderListenerBuilder onAddEntryClicked(View.OnClickListener onAddEntryClicked);
}
