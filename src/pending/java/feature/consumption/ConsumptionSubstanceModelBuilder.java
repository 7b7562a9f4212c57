/*
 * Chainable setters for a consumption substance row: the SubstanceEntity to show, a string id, and
 * a model click listener typed to ConsumptionSubstanceBindingModel and its data-binding holder,
 * which that model implements.
 */
package feature.consumption;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.OnModelClickListener;

import library.data.entity.substance.SubstanceEntity;

/**
 * A builder interface to generate a ConsumptionSubstanceBindingModel.
 */
public interface ConsumptionSubstanceModelBuilder {

  ConsumptionSubstanceModelBuilder item(SubstanceEntity item);

  ConsumptionSubstanceModelBuilder id(@Nullable CharSequence key);

  ConsumptionSubstanceModelBuilder itemClicked(
      OnModelClickListener<ConsumptionSubstanceBindingModel, DataBindingHolder> itemClicked);
}
