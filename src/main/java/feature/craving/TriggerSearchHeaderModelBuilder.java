/*
 * Declares the chainable text-id setter that TriggerSearchHeaderModel implements.
 */
package feature.craving;

import androidx.annotation.Nullable;

public interface TriggerSearchHeaderModelBuilder {
    TriggerSearchHeaderModelBuilder idText(@Nullable CharSequence charSequence);
}
