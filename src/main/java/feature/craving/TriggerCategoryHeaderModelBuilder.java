package feature.craving;

import androidx.annotation.Nullable;

/**
 * Chainable setters for a category header: its label text and its id.
 */
public interface TriggerCategoryHeaderModelBuilder {

    TriggerCategoryHeaderModelBuilder label(String label);

    TriggerCategoryHeaderModelBuilder idText(@Nullable CharSequence key);
}
