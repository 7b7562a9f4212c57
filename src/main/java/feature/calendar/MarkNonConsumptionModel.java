/*
 * Describes one Epoxy list row that binds two click handlers into a data-binding layout, one for
 * non-consumption and one for consumption. Callers chain nonConsumptionClick, consumptionClick and
 * an id, then add the model to an EpoxyController through addTo. Epoxy later pushes the handlers
 * into the layout through one of the two setDataBindingVariables methods. equals and hashCode see
 * each listener only as present or absent. That view drives both the diff-based rebind and the
 * check that the model has not changed between being added and being bound.
 */
package feature.calendar;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class MarkNonConsumptionModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MarkNonConsumptionModelBuilder {
  /**
   * Lifecycle listener fields. equals and hashCode count each one only by whether it is set, and
   * the bound and unbound listeners are called only when non-null.
   */
  private OnModelBoundListener<MarkNonConsumptionModel, DataBindingEpoxyModel.DataBindingHolder> boundListener_EpoxyBoundListener;

  private OnModelUnboundListener<MarkNonConsumptionModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener_EpoxyUnboundListener;

  private OnModelVisibilityStateChangedListener<MarkNonConsumptionModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener_EpoxyVisibilityListener;

  private OnModelVisibilityChangedListener<MarkNonConsumptionModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener_EpoxyVisibilityListener;

  /**
   * Goes to the layout variable onNonConsumptionClick; a null value is passed through as null.
   */
  private View.OnClickListener nonConsumptionClick_OnClickListener;

  private View.OnClickListener consumptionClick_OnClickListener;

  @Override
  public MarkNonConsumptionModel id(long id) {
    super.id(id);
    return this;
  }

  public MarkNonConsumptionModel idText(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public MarkNonConsumptionModel nonConsumptionClick(View.OnClickListener nonConsumptionClick) {
    // onMutation runs before the field is written, so Epoxy's mutation check sees the change while
    // the old state is still in place.
    onMutation();
    this.nonConsumptionClick_OnClickListener = nonConsumptionClick;
    return this;
  }

  @Override
  public MarkNonConsumptionModel consumptionClick(View.OnClickListener consumptionClick) {
    onMutation();
    this.consumptionClick_OnClickListener = consumptionClick;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the model's state at add time. handlePreBind and handlePostBind later compare
    // against it, so fields must not change after this call.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MarkNonConsumptionModel)) return false;
    if (!super.equals(o)) return false;
    MarkNonConsumptionModel that = (MarkNonConsumptionModel) o;
    // Listeners are compared only by presence. Two models holding different non-null handlers are
    // equal, so replacing one handler with another does not count as a change.
    if ((boundListener_EpoxyBoundListener == null) != (that.boundListener_EpoxyBoundListener == null)) {
      return false;
    }
    if ((unboundListener_EpoxyUnboundListener == null) != (that.unboundListener_EpoxyUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener_EpoxyVisibilityListener == null) != (that.visibilityStateListener_EpoxyVisibilityListener == null)) {
      return false;
    }
    if ((visibilityListener_EpoxyVisibilityListener == null) != (that.visibilityListener_EpoxyVisibilityListener == null)) {
      return false;
    }
    if ((nonConsumptionClick_OnClickListener == null) != (that.nonConsumptionClick_OnClickListener == null)) {
      return false;
    }
    if ((consumptionClick_OnClickListener == null) != (that.consumptionClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    return LayoutIds.MARK_NON_CONSUMPTION;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. Example with super.hashCode() equal to 0 and only
    // the two click handlers set: the four zeros keep 0, then 0*31+1 = 1, then 1*31+1 = 32.
    result = 31 * result + (boundListener_EpoxyBoundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener_EpoxyUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_EpoxyVisibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener_EpoxyVisibilityListener != null ? 1 : 0);
    result = 31 * result + (nonConsumptionClick_OnClickListener != null ? 1 : 0);
    result = 31 * result + (consumptionClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation",
      "rawtypes"
  })
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable under that id, and the model
    // then fails with IllegalStateException. This check runs first, so a layout missing both
    // variables reports onNonConsumptionClick.
    if (!binding.setVariable(BindingVariables.onNonConsumptionClick, nonConsumptionClick_OnClickListener)) {
      throw new IllegalStateException("The attribute onNonConsumptionClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.consumptionClick, consumptionClick_OnClickListener)) {
      throw new IllegalStateException("The attribute consumptionClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "MarkNonConsumptionBindingModel_{onNonConsumptionClick=" + nonConsumptionClick_OnClickListener + ", consumptionClick=" + consumptionClick_OnClickListener + "}" + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {

    // The bound listener runs before validation, so a listener that changes the model during
    // binding is caught by the check below.
    if (boundListener_EpoxyBoundListener != null) {
      boundListener_EpoxyBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Compares against the state recorded in addTo before any view work, which catches edits made
    // between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  // Builder-typed variant of idText
  @Override
  public MarkNonConsumptionModelBuilder idKey(@Nullable CharSequence key) {
    // Returns the builder type, so chains through MarkNonConsumptionModelBuilder keep going; the
    // id itself is set by super.id(CharSequence).
    return idText(key);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
    // Runs after super.unbind has finished with the holder, and only when a listener is set.
    if (unboundListener_EpoxyUnboundListener != null) {
      unboundListener_EpoxyUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // A previous model of another class, or a null one, shares no known state, so every variable
    // goes through the checked full bind, which can throw.
    if (!(previousModel instanceof MarkNonConsumptionModel)) {
      setDataBindingVariables(binding);
      return;
    }
    MarkNonConsumptionModel that = (MarkNonConsumptionModel) previousModel;
    // Only a switch between null and non-null rebinds a handler, which matches equals. Unlike the
    // full path, this path ignores the result of setVariable.
    if ((this.nonConsumptionClick_OnClickListener == null) != (that.nonConsumptionClick_OnClickListener == null)) {
      binding.setVariable(BindingVariables.onNonConsumptionClick, nonConsumptionClick_OnClickListener);
    }
    if ((this.consumptionClick_OnClickListener == null) != (that.consumptionClick_OnClickListener == null)) {
      binding.setVariable(BindingVariables.consumptionClick, consumptionClick_OnClickListener);
    }
  }
}
