/*
 * Models one Epoxy list row whose data-binding layout receives two nullable Long timestamps. A
 * controller chains an id and the two timestamp setters, then calls addTo. Epoxy diffs models with
 * equals and hashCode, and binds values into the layout through setDataBindingVariables: all of
 * them, or only the changed ones when a previous model of this class is given. The bind hooks
 * compare the hash recorded at add time with the current one, so fields must not change from addTo
 * until binding ends.
 */
package app.intake;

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

public class IntakeTimeDescriptionBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, IntakeTimestampModelBuilder {
  /**
   * These optional lifecycle callbacks count in equals and hashCode only by whether each is set,
   * not by which instance is held.
   */
  private OnModelBoundListener<IntakeTimeDescriptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<IntakeTimeDescriptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<IntakeTimeDescriptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<IntakeTimeDescriptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;
  /**
   * Values handed to the layout's data variables; null is allowed and is passed to the binding as
   * null.
   */
  private Long intakeTimestamp;
  private Long scheduleTimestamp;

  @Override
  public IntakeTimeDescriptionBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public IntakeTimeDescriptionBindingModel setIdText(@Nullable CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public IntakeTimeDescriptionBindingModel endTimestamp(Long endTimestamp) {
    // onMutation runs before the write, so a change it rejects leaves the field untouched.
    onMutation();
    // The argument goes into intakeTimestamp, which later feeds the INTAKE_TIMESTAMP binding
    // variable.
    this.intakeTimestamp = endTimestamp;
    return this;
  }

  @Override
  public IntakeTimeDescriptionBindingModel startTimestamp(Long startTimestamp) {
    onMutation();
    // The argument goes into scheduleTimestamp, which later feeds the SCHEDULE_TIMESTAMP binding
    // variable.
    this.scheduleTimestamp = startTimestamp;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Registers the controller for Epoxy's debug checks, which later catch mutations and hash
    // changes after adding.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof IntakeTimeDescriptionBindingModel)) return false;
    if (!super.equals(o)) return false;
    IntakeTimeDescriptionBindingModel that = (IntakeTimeDescriptionBindingModel) o;
    // Because only presence is compared, replacing one listener with another never makes two
    // models unequal or triggers a rebind.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
    // Null-safe comparison: two nulls are equal, while a null and a value are not.
    if (intakeTimestamp != null ? !intakeTimestamp.equals(that.intakeTimestamp) : that.intakeTimestamp != null) return false;
    if (scheduleTimestamp != null ? !scheduleTimestamp.equals(that.scheduleTimestamp) : that.scheduleTimestamp != null) return false;
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return LayoutIds.INTAKE_TIME_DESCRIPTION;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step folds in 31 times the previous result; e.g. with super hash 0, no listeners,
    // intakeTimestamp null and scheduleTimestamp 5L, every step stays 0 until the last gives
    // 31*0+5 = 5.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (intakeTimestamp != null ? intakeTimestamp.hashCode() : 0);
    result = 31 * result + (scheduleTimestamp != null ? scheduleTimestamp.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id, and that is
    // turned into an exception instead of silently dropping the value.
    if (!binding.setVariable(BindingVariables.INTAKE_TIMESTAMP, intakeTimestamp)) {
      throw new IllegalStateException("The attribute intakeTimestamp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.SCHEDULE_TIMESTAMP, scheduleTimestamp)) {
      throw new IllegalStateException("The attribute scheduleTimestamp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "IntakeTimeDescriptionBindingModel_{" +
            "intakeTimestamp=" + intakeTimestamp +
            ", scheduleTimestamp=" + scheduleTimestamp +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener != null) {
      // The listener runs before the check below, so a listener that changes this model makes that
      // check throw.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Fails when a setter ran after addTo, because the hash then differs from the one recorded at
    // add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public IntakeTimestampModelBuilder idString(@Nullable CharSequence id) {
    return setIdText(id);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Base cleanup runs before the unbound listener is told.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // With no previous model of this class there is nothing to compare, so every variable is set,
    // including the missing-variable checks.
    if (!(previousModel instanceof IntakeTimeDescriptionBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    IntakeTimeDescriptionBindingModel that = (IntakeTimeDescriptionBindingModel) previousModel;
    // Only changed values are pushed; e.g. previous 5L and current 5L skips the call, while
    // previous null and current 5L sets it.
    if (intakeTimestamp != null ? !intakeTimestamp.equals(that.intakeTimestamp) : that.intakeTimestamp != null) {
      binding.setVariable(BindingVariables.INTAKE_TIMESTAMP, intakeTimestamp);
    }
    if (scheduleTimestamp != null ? !scheduleTimestamp.equals(that.scheduleTimestamp) : that.scheduleTimestamp != null) {
      binding.setVariable(BindingVariables.SCHEDULE_TIMESTAMP, scheduleTimestamp);
    }
  }
}
