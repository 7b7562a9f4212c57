/*
 * Builds a data-binding list model whose view comes from the layout that getDefaultLayout returns.
 * It carries no data fields of its own and only adds optional bound and unbound listeners. A
 * controller adds it through addTo, which records its state. The base class then checks before and
 * after each bind that the state still matches. Equality and hashing combine the base class's
 * values with which listeners are set, so diffing treats two such models with the same id and no
 * listeners as unchanged and skips rebinding them.
 */
package feature.consumption;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ConsumptionReasonHeadlineModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ConsumptionReasonModelBuilder {
  private OnModelBoundListener<ConsumptionReasonHeadlineModel, DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<ConsumptionReasonHeadlineModel, DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ConsumptionReasonHeadlineModel, DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ConsumptionReasonHeadlineModel, DataBindingHolder> onVisibilityChangedListener;

  @Override
  public ConsumptionReasonHeadlineModel id(long id) {
    // Calls the base setter and then returns this, so chained calls keep the concrete type rather
    // than the base type.
    super.id(id);
    return this;
  }

  public ConsumptionReasonHeadlineModel idWithCharSequence(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConsumptionReasonModelBuilder idText(@Nullable CharSequence key) {
    // Satisfies the builder interface by delegating to idWithCharSequence, so the text key becomes
    // the model id just as it does when idWithCharSequence is called directly.
    return idWithCharSequence(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add comes first, then addWithDebugValidation records the current state.
    // handlePreBind and handlePostBind later compare against that record, so fields must be set
    // before this call.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // The identity shortcut and the type check run before super.equals, so comparing with an
    // unrelated object never reaches the base comparison.
    if (o == this) return true;
    if (!(o instanceof ConsumptionReasonHeadlineModel)) return false;
    if (!super.equals(o)) return false;
    ConsumptionReasonHeadlineModel that = (ConsumptionReasonHeadlineModel) o;
    // Listeners are compared only by presence, not by identity.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return LayoutIds.CONSUMPTION_REASON_HEADLINE;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, after a multiply by 31. With base hash h and no
    // listeners the result is h·31⁴ = 923521h. With only the bound listener it is 923521h + 29791.
    // Int overflow wraps.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  /**
   * With no data fields there is nothing to push into the binding, so a full bind writes no
   * variables.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding,
      final EpoxyModel previousModel) {
    // A previous model of another type, or null, fails instanceof and falls back to the full bind.
    // A matching previous model has no fields to compare, so nothing is rebound.
    if (!(previousModel instanceof ConsumptionReasonHeadlineModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ConsumptionReasonHeadlineModel that = (ConsumptionReasonHeadlineModel) previousModel;
  }

  @Override
  public String toString() {
    // Prints empty braces because there are no fields, then appends the base class's text.
    return "ConsumptionReasonHeadlineBindingModel_{}" + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    // The bound listener runs before the validation, so any change the listener makes to this
    // model is caught by the "during the bind call" check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The base unbind runs first, so the listener sees the holder after the base class has cleaned
    // it up.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }
}
