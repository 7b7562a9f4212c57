/*
 * Describes a participant credits row for an Epoxy controller. It has no fields, so its identity
 * rests entirely on the base model, and the bind hooks only check that nothing changed after it
 * was added.
 */
package de.velrato.checkpoints;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the view_holder_participant_credits layout, which binds no variables.
 */
public class ParticipantCreditsBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public ParticipantCreditsBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_participant_credits;
  }

  /**
   * The layout takes no variables, so there is nothing to push and no missing-variable check.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ParticipantCreditsBindingModel_)) return false;
    if (!super.equals(o)) return false;
    // Past the type check, equality reduces to the base comparison, so two credits models with the
    // same base state are interchangeable to Epoxy's diffing.
    return true;
  }

  @Override
  public int hashCode() {
    // The hash is the base hash unchanged, since no field of this class adds to it.
    int result = super.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "ParticipantCreditsBindingModel_{"
        + "}"
        + super.toString();
  }
}
