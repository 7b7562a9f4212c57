/*
 * Chainable setters that TriggerCategorySelectedBindingModel implements: its TriggerModel list,
 * its CravingEntryClickListener and a nullable text id.
 */
package feature.craving;

import androidx.annotation.Nullable;

import java.util.List;

import model.craving.TriggerModel;

public interface TriggerCategorySelectedModelBuilder {

    TriggerCategorySelectedModelBuilder elements(List<TriggerModel> elements);

    TriggerCategorySelectedModelBuilder categoryListener(CravingEntryClickListener categoryListener);

    TriggerCategorySelectedModelBuilder idText(@Nullable CharSequence key);
}
