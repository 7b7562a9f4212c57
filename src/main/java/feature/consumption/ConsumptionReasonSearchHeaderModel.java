/*
 * Describes an Epoxy list row for a header that binds no variables, only its default layout. A
 * caller sets an id with id, setIdSequence or the builder's idSequence, then adds the model to a
 * controller. addTo stores its state, and handlePreBind and handlePostBind fail if the hash has
 * changed by binding time. The optional bound and unbound listeners are called from the bind and
 * unbind hooks.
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

public class ConsumptionReasonSearchHeaderModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ConsumptionReasonSearchHeaderModelBuilder {
  
  private OnModelBoundListener<ConsumptionReasonSearchHeaderModel, DataBindingEpoxyModel.DataBindingHolder> postBindListener;

  private OnModelUnboundListener<ConsumptionReasonSearchHeaderModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<ConsumptionReasonSearchHeaderModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ConsumptionReasonSearchHeaderModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;

  @Override
  public ConsumptionReasonSearchHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The character sequence is hashed by Epoxy into the long id; the concrete return type lets
   * further setters chain.
   */
  public ConsumptionReasonSearchHeaderModel setIdSequence(@Nullable CharSequence idKey) {
    super.id(idKey);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo; it stores what the bind-time validation compares against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ConsumptionReasonSearchHeaderModel)) return false;
    if (!super.equals(o)) return false;
    ConsumptionReasonSearchHeaderModel that = (ConsumptionReasonSearchHeaderModel) o;
    // Equality beyond the base model depends only on which listeners are non-null.
    if ((postBindListener == null) != (that.postBindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With no listener set every term adds 0, so the result is super.hashCode() times 923521.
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
    // Placed after the post-bind listener so a model changed by it raises an error naming the bind
    // call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder view) {
    // The base unbind runs before the unbind listener is told.
    super.unbind(view);
    if(unbindListener != null) {
      unbindListener.onModelUnbound(this, view);
    }
  }

  @Override
  public String toString() {
    return "ConsumptionReasonSearchHeaderBindingModel_{}" + super.toString();
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // Both branches leave the binding unchanged, as this model carries no bound values.
    if (!(previousModel instanceof ConsumptionReasonSearchHeaderModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ConsumptionReasonSearchHeaderModel that = (ConsumptionReasonSearchHeaderModel) previousModel;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The mapper in DataBinderMapperImpl creates a ConstraintTextBinding for this layout.
    return ConsumptionLayoutIds.view_holder_consumption_reason_search_header;
  }

  @Override
  public ConsumptionReasonSearchHeaderModelBuilder idSequence(@Nullable CharSequence idSequence) {
    // Builder method that returns the same model after setIdSequence.
    return setIdSequence(idSequence);
  }
}
