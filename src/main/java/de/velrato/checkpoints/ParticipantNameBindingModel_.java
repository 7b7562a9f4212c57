/*
 * Describes a row showing one participant name for an Epoxy controller. The name setter flags a
 * mutation and stores the text, binding pushes it to the layout's name variable, and a rebind from
 * an earlier model of this type sets it only if it changed. equals and hashCode include the name,
 * which the pre- and post-bind hooks rely on to spot changes made after the model was added.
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
 * Epoxy model for the view_holder_participant_name layout: the name of one participant.
 */
public class ParticipantNameBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private String name;

  @Override
  public ParticipantNameBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public ParticipantNameBindingModel_ name(@Nullable String name) {
    // onMutation runs first, so a change to a model already handed to a controller is caught.
    onMutation();
    this.name = name;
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
    return R.layout.view_holder_participant_name;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // If the layout declares no name variable, setVariable returns false and the bind fails with
    // an exception.
    if (!binding.setVariable(BR.name, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A previous model of another type gets a full bind; otherwise only changed values are set.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ParticipantNameBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ParticipantNameBindingModel_ that = (ParticipantNameBindingModel_) previousModel;
    // Two nulls count as unchanged and a null against any name counts as a change, so clearing the
    // name still updates the view.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.setVariable(BR.name, name);
    }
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
    if (!(o instanceof ParticipantNameBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ParticipantNameBindingModel_ that = (ParticipantNameBindingModel_) o;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // For a base hash h and a name hashing to n, the result is 31*h + n; a null name adds 0,
    // giving 31*h.
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ParticipantNameBindingModel_{"
        + "name=" + name
        + "}"
        + super.toString();
  }
}
