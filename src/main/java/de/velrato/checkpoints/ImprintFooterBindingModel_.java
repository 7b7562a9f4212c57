/*
 * Describes one imprint footer row for an Epoxy controller. The setter records the logo click
 * listener, binding pushes it into the layout's onLogoClicked variable, and the pre- and post-bind
 * hooks check that the model was not altered after it was added. equals and hashCode decide both
 * whether Epoxy rebinds the row and what that check compares.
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

/**
 * Epoxy model for the view_holder_imprint_footer layout: the logo with its click listener. Listeners
 * count for equality only by being set or not.
 */
public class ImprintFooterBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private View.OnClickListener onLogoClicked;

  @Override
  public ImprintFooterBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public ImprintFooterBindingModel_ onLogoClicked(@Nullable View.OnClickListener onLogoClicked) {
    // onMutation runs before the write so that Epoxy can reject a change to a model that has
    // already been added to a controller.
    onMutation();
    this.onLogoClicked = onLogoClicked;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After adding, the model's current hash is recorded; handlePreBind and handlePostBind compare
    // against it.
    addWithDebugValidation(controller);
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_imprint_footer;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no such variable, which turns a layout
    // mismatch into an exception at bind time rather than a silent no-op.
    if (!binding.setVariable(BR.onLogoClicked, onLogoClicked)) {
      throw new IllegalStateException("The attribute onLogoClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A previous model of another type gets a full bind; otherwise only changed values are set, a listener only when it appeared or disappeared.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ImprintFooterBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ImprintFooterBindingModel_ that = (ImprintFooterBindingModel_) previousModel;
    if ((onLogoClicked == null) != (that.onLogoClicked == null)) {
      binding.setVariable(BR.onLogoClicked, onLogoClicked);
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
    if (!(o instanceof ImprintFooterBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ImprintFooterBindingModel_ that = (ImprintFooterBindingModel_) o;
    if ((onLogoClicked == null) != (that.onLogoClicked == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // For a base hash h, a set listener gives 31*h + 1 and no listener gives 31*h; with h = 2 that
    // is 63 against 62, while two different non-null listeners both give 63.
    result = 31 * result + (onLogoClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImprintFooterBindingModel_{"
        + "onLogoClicked=" + onLogoClicked
        + "}"
        + super.toString();
  }
}
