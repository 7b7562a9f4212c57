/*
 * Describes a list row with a timestamp plus separate date and time click handlers, and hands all
 * three to the row's layout through data binding. Setters call onMutation so changes after the
 * model was added can be detected. addTo records the model's state, and the pre-bind and post-bind
 * hooks check it is unchanged. The first bind sets every variable and fails loudly if the layout
 * lacks one. Later binds against a previous model of the same type set only the variables whose
 * values differ. Equality and hashing use the timestamp's value but only the presence of each
 * listener.
 */
package feature.consumption;

import android.view.View;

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

public class DateInputModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, DateInputModelBuilder {
  private OnModelBoundListener<DateInputModel, DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<DateInputModel, DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<DateInputModel, DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<DateInputModel, DataBindingHolder> onVisibilityChangedListener;
  /**
   * A boxed Long, so null is allowed. equals compares it by value, and a null timestamp hashes to
   * 0.
   */
  private Long timestamp;

  /**
   * Bound to the layout variable onDateClicked. Only whether it is null affects equality, hashing
   * and partial rebinding.
   */
  private View.OnClickListener dateClickListener;

  private View.OnClickListener timeClickListener;

  @Override
  public DateInputModel id(long id) {
    super.id(id);
    return this;
  }

  public DateInputModel idWithCharSequence(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DateInputModel setDateClickListener(View.OnClickListener dateClickListener) {
    // Every setter calls onMutation before writing, so the base class can raise an error if the
    // model is edited after being added to a controller.
    onMutation();
    this.dateClickListener = dateClickListener;
    return this;
  }

  @Override
  public DateInputModel setTimeClickListener(View.OnClickListener timeClickListener) {
    onMutation();
    this.timeClickListener = timeClickListener;
    return this;
  }

  @Override
  public DateInputModel setTimestamp(Long timestamp) {
    onMutation();
    this.timestamp = timestamp;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Records the state after adding, which gives the pre-bind and post-bind validation a
    // baseline. Setting fields after this point trips those checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DateInputModel)) return false;
    if (!super.equals(o)) return false;
    DateInputModel that = (DateInputModel) o;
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
    // Compares by value, so two separately boxed 1000L values are equal, and two nulls are equal.
    // A null against 1000L is unequal.
    if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
      return false;
    }
    if ((dateClickListener == null) != (that.dateClickListener == null)) {
      return false;
    }
    if ((timeClickListener == null) != (that.timeClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return LayoutIds.DATE_INPUT;
  }

  @Override
  public int hashCode() {
    // Seven terms, each step multiplying by 31 before adding. With base hash h, no listeners and
    // timestamp 5L (Long hash 5), the result is h·31⁷ + 5·31² = h·31⁷ + 4805. The int arithmetic
    // wraps on overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
    result = 31 * result + (dateClickListener != null ? 1 : 0);
    result = 31 * result + (timeClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id. Throwing here
    // makes a mismatch between model and layout fail on the first full bind.
    if (!binding.setVariable(BR.timestamp, timestamp)) {
      throw new IllegalStateException("The attribute timestamp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onDateClicked, dateClickListener)) {
      throw new IllegalStateException("The attribute onDateClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onTimeClicked, timeClickListener)) {
      throw new IllegalStateException("The attribute onTimeClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Rebinds only the variables that differ from the previously bound model.
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding,
      final EpoxyModel previousModel) {
    // A previous model of another type, or null, gets a full bind of all three variables,
    // including the layout checks.
    if (!(previousModel instanceof DateInputModel)) {
      setDataBindingVariables(binding);
      return;
    }
    DateInputModel that = (DateInputModel) previousModel;
    // Going from 5L to 5L sets nothing. Going from 5L to null sets the variable to null. Unlike
    // the full bind, the results of setVariable are not checked here.
    if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
      binding.setVariable(BR.timestamp, timestamp);
    }
    if ((dateClickListener == null) != (that.dateClickListener == null)) {
      binding.setVariable(BR.onDateClicked, dateClickListener);
    }
    if ((timeClickListener == null) != (that.timeClickListener == null)) {
      binding.setVariable(BR.onTimeClicked, timeClickListener);
    }
  }

  @Override
  public String toString() {
    // Lists all three bound values under their layout variable names, then appends the base
    // class's text.
    return "DateInputBindingModel_{"
        + "timestamp=" + timestamp
        + ", onDateClicked=" + dateClickListener
        + ", onTimeClicked=" + timeClickListener
        + "}"
+ super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // The bound listener runs before validation, so a listener that changes this model is reported
    // as a change during the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object,
      final int position) {
    // Runs before any variables are set and catches edits made between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DateInputModelBuilder idText(@Nullable CharSequence key) {
    return idWithCharSequence(key);
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }
}
