/*
 * Declares one chainable setter that derives the header's id from a key.
 */
package feature.consumption;

import androidx.annotation.Nullable;

public interface ConsumptionReasonActionHeaderModelBuilder {

    ConsumptionReasonActionHeaderModelBuilder withId(@Nullable CharSequence key);
}
