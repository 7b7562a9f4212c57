/*
 * Describes an Epoxy list row that shows a fixed layout and binds no variables. Callers give it an
 * id through id, setIdSequence or idText and add it to a controller. addTo records its state, and
 * the bind hooks check that its hash has not changed since. The optional post-bind and unbind
 * listeners run around the base behaviour.
 */
package feature.consumption;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class ConsumptionReasonSearchEmptyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, IdSettableBuilder {
  
  private OnModelBoundListener<ConsumptionReasonSearchEmptyModel, DataBindingEpoxyModel.DataBindingHolder> postBindListener;

  private OnModelUnboundListener<ConsumptionReasonSearchEmptyModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<ConsumptionReasonSearchEmptyModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ConsumptionReasonSearchEmptyModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;

  @Override
  public ConsumptionReasonSearchEmptyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy derives the numeric id from the character sequence; returning this model's own type
   * keeps chained calls typed.
   */
  public ConsumptionReasonSearchEmptyModel setIdSequence(@Nullable CharSequence idKey) {
    super.id(idKey);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state after super.addTo, for the checks in handlePreBind and
    // handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ConsumptionReasonSearchEmptyModel)) return false;
    if (!super.equals(o)) return false;
    ConsumptionReasonSearchEmptyModel that = (ConsumptionReasonSearchEmptyModel) o;
    // Only the presence of each listener is compared; the model has no other fields of its own.
    if ((postBindListener == null) != (that.postBindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Every term adds 0 while no listener is set, leaving super.hashCode() times 923521 (31 to the
    // fourth).
    result = 31 * result + (postBindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder view, int position) {
    if(postBindListener != null) {
      postBindListener.onModelBound(this, view, position);
    }
    // Checked after the post-bind listener, so a change made by that listener is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder view) {
    super.unbind(view);
    if(unbindListener != null) {
      unbindListener.onModelUnbound(this, view);
    }
  }

  @Override
  public String toString() {
    return "ConsumptionReasonSearchEmptyBindingModel_{}" + super.toString();
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // Whatever the previous model is, there is nothing to diff, so both paths leave the binding as
    // it was.
    if (!(previousModel instanceof ConsumptionReasonSearchEmptyModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ConsumptionReasonSearchEmptyModel that = (ConsumptionReasonSearchEmptyModel) previousModel;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // DataBinderMapperImpl maps this layout to a FrameLayoutBinding.
    return ConsumptionLayoutIds.view_holder_consumption_reason_search_empty;
  }

  @Override
  public IdSettableBuilder idText(@Nullable CharSequence idKey) {
    // Implements idText from IdSettableBuilder by delegating to setIdSequence, which returns this
    // model.
    return setIdSequence(idKey);
  }
}
