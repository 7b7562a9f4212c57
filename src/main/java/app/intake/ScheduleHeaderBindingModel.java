/*
 * Models an Epoxy list row whose data-binding layout receives a single header string. A controller
 * sets an id and the text, then calls addTo, after which the model must not change. Both bind
 * hooks enforce this by comparing the hash recorded at add time with the current one. equals and
 * hashCode compare the text by value, so a changed string makes Epoxy rebind, and a model with the
 * same text is skipped.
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

public class ScheduleHeaderBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ScheduleHeaderModelBuilder {
  private OnModelBoundListener<ScheduleHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<ScheduleHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ScheduleHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ScheduleHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;
  /**
   * Bound to SCHEDULE_HEADER_TEXT; null is allowed and compared null-safely everywhere.
   */
  private String scheduleHeaderText;

  @Override
  public ScheduleHeaderBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public ScheduleHeaderBindingModel setIdText(@Nullable CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public ScheduleHeaderBindingModel setScheduleHeaderText(String scheduleHeaderText) {
    // Runs before the write, so a rejected mutation leaves the old text in place.
    onMutation();
    this.scheduleHeaderText = scheduleHeaderText;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Lets Epoxy track the controller for its post-add mutation checks.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ScheduleHeaderBindingModel)) return false;
    if (!super.equals(o)) return false;
    ScheduleHeaderBindingModel that = (ScheduleHeaderBindingModel) o;
    // Lifecycle listeners matter only by whether they are set, not by identity.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
    // Null-safe text comparison: two nulls are equal; "Daily" and "Daily" are equal, and "Daily"
    // and null are not.
    if (scheduleHeaderText != null ? !scheduleHeaderText.equals(that.scheduleHeaderText) : that.scheduleHeaderText != null) return false;
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return LayoutIds.SCHEDULE_HEADER;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    // For example, super hash 0, no listeners and text "A" give zero at every step until the last,
    // which is 31*0 + 65 = 65.
    result = 31 * result + (scheduleHeaderText != null ? scheduleHeaderText.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout lacks this variable; an exception makes that mismatch
    // visible at bind time.
    if (!binding.setVariable(BindingVariables.SCHEDULE_HEADER_TEXT, scheduleHeaderText)) {
      throw new IllegalStateException("The attribute scheduleHeaderText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ScheduleHeaderBindingModel_{" +
            "scheduleHeaderText=" + scheduleHeaderText +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener != null) {
      // The listener is called before the check, so mutating the model inside it triggers the
      // check's exception.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Catches setters called after addTo by comparing hashes before binding starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ScheduleHeaderModelBuilder withIdText(@Nullable CharSequence id) {
    // Builder-facing id method that delegates to setIdText, so both share Epoxy's text-to-id
    // conversion.
    return setIdText(id);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // A previous model of another type cannot be diffed, so all variables are bound with full
    // checks.
    if (!(previousModel instanceof ScheduleHeaderBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ScheduleHeaderBindingModel that = (ScheduleHeaderBindingModel) previousModel;
    // The text is pushed only when it differs from the previous model's, e.g. "A" then "B" sets
    // it, while "A" then "A" skips it.
    if (scheduleHeaderText != null ? !scheduleHeaderText.equals(that.scheduleHeaderText) : that.scheduleHeaderText != null) {
      binding.setVariable(BindingVariables.SCHEDULE_HEADER_TEXT, scheduleHeaderText);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Base cleanup runs first, then the unbound listener is notified.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }
}
