/*
 * Describes one Epoxy list row whose data-binding layout receives two click handlers, one for
 * non-craving and one for craving. The handlers are set through chained builder calls before addTo
 * hands the model to an EpoxyController. At bind time Epoxy calls one of the two
 * setDataBindingVariables methods to push them into the layout. Equality and hashing track each
 * listener only as set or unset. That keeps diffing cheap and lets Epoxy verify that the model did
 * not change after it was added.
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

public class MarkNonCravingModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MarkNonCravingModelBuilder {
  /**
   * Epoxy lifecycle listeners. Only their presence enters equals and hashCode, and the bound and
   * unbound listeners are invoked only when set.
   */
  private OnModelBoundListener<MarkNonCravingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener_EpoxyBoundListener;

  private OnModelUnboundListener<MarkNonCravingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener_EpoxyUnboundListener;

  private OnModelVisibilityStateChangedListener<MarkNonCravingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener_EpoxyVisibilityListener;

  private OnModelVisibilityChangedListener<MarkNonCravingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener_EpoxyVisibilityListener;

  /**
   * Bound to the layout variable onNonCravingClick; the setter name drops the "on" prefix.
   */
  private View.OnClickListener nonCravingClick_OnClickListener;

  private View.OnClickListener cravingClick_OnClickListener;

  @Override
  public MarkNonCravingModel id(long id) {
    super.id(id);
    return this;
  }

  public MarkNonCravingModel idText(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public MarkNonCravingModel nonCravingClick(View.OnClickListener nonCravingClick) {
    // Calling onMutation first lets Epoxy check the change before the field is overwritten.
    onMutation();
    this.nonCravingClick_OnClickListener = nonCravingClick;
    return this;
  }

  @Override
  public MarkNonCravingModel cravingClick(View.OnClickListener cravingClick) {
    onMutation();
    this.cravingClick_OnClickListener = cravingClick;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Captures the state that handlePreBind and handlePostBind later validate, so setters must all
    // be called before this point.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MarkNonCravingModel)) return false;
    if (!super.equals(o)) return false;
    MarkNonCravingModel that = (MarkNonCravingModel) o;
    // Each listener counts only as null or non-null. A model whose craving handler was swapped for
    // another non-null one still compares equal.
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
    if ((nonCravingClick_OnClickListener == null) != (that.nonCravingClick_OnClickListener == null)) {
      return false;
    }
    if ((cravingClick_OnClickListener == null) != (that.cravingClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    return LayoutIds.MARK_NON_CRAVING;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener contributes 1 when set and 0 when not. With super.hashCode() equal to 0 and
    // only cravingClick set, the running result is 0 until the last step, which gives 0*31+1 = 1.
    result = 31 * result + (boundListener_EpoxyBoundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener_EpoxyUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_EpoxyVisibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener_EpoxyVisibilityListener != null ? 1 : 0);
    result = 31 * result + (nonCravingClick_OnClickListener != null ? 1 : 0);
    result = 31 * result + (cravingClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation",
      "rawtypes"
  })
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout has no variable with that id, which is treated as a fatal
    // mismatch between model and layout.
    if (!binding.setVariable(BindingVariables.onNonCravingClick, nonCravingClick_OnClickListener)) {
      throw new IllegalStateException("The attribute onNonCravingClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.cravingClick, cravingClick_OnClickListener)) {
      throw new IllegalStateException("The attribute cravingClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "MarkNonCravingBindingModel_{onNonCravingClick=" + nonCravingClick_OnClickListener + ", cravingClick=" + cravingClick_OnClickListener + "}" + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {

    // The listener is notified first and the state check follows, so any change the listener makes
    // to the model fails validation.
    if (boundListener_EpoxyBoundListener != null) {
      boundListener_EpoxyBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Verifies before binding that the model still matches the state it had when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  // Builder-typed variant of idText
  @Override
  public MarkNonCravingModelBuilder idKey(@Nullable CharSequence key) {
    return idText(key);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
    // super.unbind runs first, so the listener sees the holder after the base unbind.
    if (unboundListener_EpoxyUnboundListener != null) {
      unboundListener_EpoxyUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // A missing or differently typed previous model forces the full, checked bind of both
    // variables.
    if (!(previousModel instanceof MarkNonCravingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    MarkNonCravingModel that = (MarkNonCravingModel) previousModel;
    // A handler is pushed again only when it goes from null to non-null or back; the return of
    // setVariable is not checked on this path.
    if ((this.nonCravingClick_OnClickListener == null) != (that.nonCravingClick_OnClickListener == null)) {
      binding.setVariable(BindingVariables.onNonCravingClick, nonCravingClick_OnClickListener);
    }
    if ((this.cravingClick_OnClickListener == null) != (that.cravingClick_OnClickListener == null)) {
      binding.setVariable(BindingVariables.cravingClick, cravingClick_OnClickListener);
    }
  }
}
