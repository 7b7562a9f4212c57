/*
 * Models an Epoxy list row whose data-binding layout receives one click listener for adding a
 * schedule item. A controller sets an id and the listener, then calls addTo. From then on the bind
 * hooks compare the current hash with the one recorded at add time, so the model must stay
 * unchanged once added. The listener enters equals and hashCode only as set or unset, so Epoxy's
 * diffing treats any two models that both have a listener as equal.
 */
package app.intake;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ScheduleAddButtonBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ScheduleAddButtonModelBuilder {
  private OnModelBoundListener<ScheduleAddButtonBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<ScheduleAddButtonBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ScheduleAddButtonBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ScheduleAddButtonBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;
  /**
   * Bound to ON_ADD_SCHEDULE_ITEM; when null, the layout receives null.
   */
  private View.OnClickListener onAddScheduleItem;

  @Override
  public ScheduleAddButtonBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public ScheduleAddButtonBindingModel setIdText(@Nullable CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public ScheduleAddButtonBindingModel setOnAddScheduleItem(View.OnClickListener onAddScheduleItem) {
    // onMutation is called before the write, so a change it rejects leaves the field untouched.
    onMutation();
    this.onAddScheduleItem = onAddScheduleItem;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the controller so Epoxy can detect later mutations and hash changes.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ScheduleAddButtonBindingModel)) return false;
    if (!super.equals(o)) return false;
    ScheduleAddButtonBindingModel that = (ScheduleAddButtonBindingModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
    // Compared by presence only, matching hashCode so that equal models also hash alike.
    if ((onAddScheduleItem == null) != (that.onAddScheduleItem == null)) return false;
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return LayoutIds.SCHEDULE_ADD_BUTTON;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    // Adds 1 when the listener is set; e.g. super hash 2 with no lifecycle listeners gives 2*31^4
    // = 1847042, then 1847042*31+1 = 57258303.
    result = 31 * result + (onAddScheduleItem != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout has no such variable, which is reported as an exception.
    if (!binding.setVariable(BindingVariables.ON_ADD_SCHEDULE_ITEM, onAddScheduleItem)) {
      throw new IllegalStateException("The attribute onAddScheduleItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ScheduleAddButtonBindingModel_{" +
            "onAddScheduleItem=" + onAddScheduleItem +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener != null) {
      // The listener runs before the check, so a listener that mutates this model causes the check
      // to throw.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Throws when the model changed between addTo and this bind, detected as a hash mismatch.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ScheduleAddButtonModelBuilder withIdText(@Nullable CharSequence id) {
    // Sets a text-derived id and returns this same instance through the builder type.
    return setIdText(id);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof ScheduleAddButtonBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ScheduleAddButtonBindingModel that = (ScheduleAddButtonBindingModel) previousModel;
    // Rebinds only when the listener appears or disappears; if both sides hold different non-null
    // listeners, the layout keeps the one bound earlier.
    if ((onAddScheduleItem == null) != (that.onAddScheduleItem == null)) {
      binding.setVariable(BindingVariables.ON_ADD_SCHEDULE_ITEM, onAddScheduleItem);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind finishes before the unbound listener is called.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }
}
