/*
 * Fluent setters for the add-custom-action row: one sets an id from text and one sets a click
 * listener typed on the model and holder. Each returns the builder, so calls chain.
 */
package feature.craving;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface CravingTriggerActionAddCustomModelBuilder {
  CravingTriggerActionAddCustomModelBuilder setIdText(@Nullable CharSequence charSequence);

  CravingTriggerActionAddCustomModelBuilder setOnAddEntryClicked(
      OnModelClickListener<CravingTriggerActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> onEntryClicked);
}
