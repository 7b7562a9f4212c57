/*
 * Describes one Epoxy list row whose data-bound layout receives a single click handler. Callers
 * set an id and a click listener, then add the model to a controller; addTo records its state, and
 * the pre- and post-bind hooks check that nothing feeding equals or hashCode has changed since.
 * The handler is stored as a View.OnClickListener and written to the binding's onAddEntryClicked
 * variable. On a first bind it is always written; when replacing a model of this class, it is
 * written only if its nullness differs.
 */
package feature.consumption;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class ConsumptionReasonActionAddCustomModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ConsumptionReasonActionAddCustomModelBuilder {
  
  private OnModelBoundListener<ConsumptionReasonActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> postBindListener;

  private OnModelUnboundListener<ConsumptionReasonActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<ConsumptionReasonActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ConsumptionReasonActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;

  private View.OnClickListener onAddEntryClickedListener;

  @Override
  public ConsumptionReasonActionAddCustomModel id(long id) {
    super.id(id);
    return this;
  }

  public ConsumptionReasonActionAddCustomModel setIdSequence(@Nullable CharSequence idKey) {
    super.id(idKey);
    return this;
  }

  @Override
  public ConsumptionReasonActionAddCustomModel clickListener(OnModelClickListener<ConsumptionReasonActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation lets Epoxy reject a change made once the model has been added to a controller, so
    // the listener must be set before addTo.
    onMutation();
    // The wrapper adapts the model-level listener, which is called with the model and its
    // position, to the plain View.OnClickListener that the layout variable takes.
    this.onAddEntryClickedListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model for the validation done in handlePreBind and handlePostBind; it runs after
    // super.addTo has added the model.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ConsumptionReasonActionAddCustomModel)) return false;
    if (!super.equals(o)) return false;
    ConsumptionReasonActionAddCustomModel that = (ConsumptionReasonActionAddCustomModel) o;
    // Listeners count only by whether they are set, so two models that differ just in which
    // non-null click handler they hold compare equal.
    if ((postBindListener == null) != (that.postBindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((onAddEntryClickedListener == null) != (that.onAddEntryClickedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 0 or 1 to match equals; with only the click listener set the result is
    // super.hashCode() times 28629151 (31 to the fifth) plus 1, wrapping on int overflow.
    result = 31 * result + (postBindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onAddEntryClickedListener != null ? 1 : 0);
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
    // Runs after the post-bind listener, so a listener that changes the model fails here.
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
    return "ConsumptionReasonActionAddCustomBindingModel_{onAddEntryClicked=" + onAddEntryClickedListener +  "}" + super.toString();
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no such variable, which becomes an
    // IllegalStateException instead of a row bound without its handler.
    if(!binding.setVariable(BR.onAddEntryClicked, onAddEntryClickedListener)) {
      throw new IllegalStateException("The attribute onAddEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof ConsumptionReasonActionAddCustomModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ConsumptionReasonActionAddCustomModel that = (ConsumptionReasonActionAddCustomModel) previousModel;
    // With a previous model of this class, the variable is set again only when exactly one of the
    // two listeners is null.
    if((onAddEntryClickedListener == null) != (that.onAddEntryClickedListener == null)) {
      binding.setVariable(BR.onAddEntryClicked, onAddEntryClickedListener);
    }
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return ConsumptionLayoutIds.view_holder_consumption_reason_action_add_custom;
  }

  @Override
  public ConsumptionReasonActionAddCustomModelBuilder idSequence(@Nullable CharSequence idSequence) {
    return setIdSequence(idSequence);
  }
}
