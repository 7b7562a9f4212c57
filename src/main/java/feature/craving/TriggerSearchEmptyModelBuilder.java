/*
 * Chainable id setter for the empty-search row, taking a nullable text key.
 */
package feature.craving;

import androidx.annotation.Nullable;

public interface TriggerSearchEmptyModelBuilder {

    TriggerSearchEmptyModelBuilder idText(@Nullable CharSequence key);
}
