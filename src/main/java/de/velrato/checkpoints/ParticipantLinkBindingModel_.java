/*
 * Describes a participant link row for an Epoxy controller, holding only the click listener for
 * the link. The setter wraps the model-aware listener into a plain view click listener, binding
 * hands that wrapper to the layout's onLinkClicked variable, and the pre- and post-bind hooks
 * check that the model was not changed after being added.
 */
package de.velrato.checkpoints;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Epoxy model for the view_holder_participant_link layout: the link button with its click listener.
 * Listeners count for equality only by being set or not.
 */
public class ParticipantLinkBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Holds the wrapper rather than the listener that was passed in, or null when none was set.
   */
  private View.OnClickListener onLinkClicked;

  @Override
  public ParticipantLinkBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The listener gets this model, the bound holder, the clicked view and the adapter position.
   */
  public ParticipantLinkBindingModel_ onLinkClicked(@Nullable OnModelClickListener<ParticipantLinkBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation precedes the write so that Epoxy can refuse a change once the model sits in a
    // controller.
    onMutation();
    // Each call makes a new wrapper, so even the same listener passed to two models yields
    // different objects; equality only compares set against unset.
    this.onLinkClicked = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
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
    return R.layout.view_holder_participant_link;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A layout that lacks the onLinkClicked variable makes setVariable return false, and the bind
    // throws.
    if (!binding.setVariable(BR.onLinkClicked, onLinkClicked)) {
      throw new IllegalStateException("The attribute onLinkClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A previous model of another type gets a full bind; otherwise only changed values are set, a listener only when it appeared or disappeared.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ParticipantLinkBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ParticipantLinkBindingModel_ that = (ParticipantLinkBindingModel_) previousModel;
    if ((onLinkClicked == null) != (that.onLinkClicked == null)) {
      binding.setVariable(BR.onLinkClicked, onLinkClicked);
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
    if (!(o instanceof ParticipantLinkBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ParticipantLinkBindingModel_ that = (ParticipantLinkBindingModel_) o;
    if ((onLinkClicked == null) != (that.onLinkClicked == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // For a base hash h, a set listener gives 31*h + 1 and no listener gives 31*h, so h = 5 yields
    // 156 or 155.
    result = 31 * result + (onLinkClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Printing shows the wrapper object, not the listener that was passed in.
    return "ParticipantLinkBindingModel_{"
        + "onLinkClicked=" + onLinkClicked
        + "}"
        + super.toString();
  }
}
