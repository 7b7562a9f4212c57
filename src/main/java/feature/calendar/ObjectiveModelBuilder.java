/*
 * Declares the chained setters of the open-objective row; each returns the builder and takes the
 * objective item, a click listener or a text id.
 */
package feature.calendar;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder of the open-objective row model.
 */
public interface ObjectiveModelBuilder {
  ObjectiveModelBuilder setItem(EventModel.ObjectiveEventModel item);

  ObjectiveModelBuilder setObjectiveClicked(
      OnModelClickListener<ObjectiveItemModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Takes the same listener type as setObjectiveClicked, but is set on its own.
   */
  ObjectiveModelBuilder setOnObjectiveCheckboxClicked(
      OnModelClickListener<ObjectiveItemModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  ObjectiveModelBuilder idText(@Nullable CharSequence key);
}
