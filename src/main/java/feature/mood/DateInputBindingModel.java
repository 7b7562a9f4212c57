/*
 * Describes one Epoxy list row for the date input layout, carrying a timestamp and two click
 * listeners into that layout's data binding. Setters call onMutation before storing a value and
 * return this so calls chain, and addTo registers the model with a controller. On bind,
 * setDataBindingVariables pushes all three values. When a previous model of the same type is
 * supplied, it pushes only the values that differ. Equality and hashing compare the timestamp by
 * value but every listener only by whether it is null, which decides whether a row counts as
 * changed.
 */
package feature.mood;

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
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

/**
 * Epoxy data binding model for the date input row.
 */
public class DateInputBindingModel extends DataBindingEpoxyModel
	implements GeneratedModel<DataBindingHolder>, DateInputModelBuilder {
	/**
	 * These four listener fields take part in equals and hashCode only by presence. Of them, only
	 * the bound and unbound listeners are invoked in this class.
	 */
	private OnModelBoundListener<DateInputBindingModel, DataBindingHolder> onBoundListener_Epoxy_GeneratedModel;
	private OnModelUnboundListener<DateInputBindingModel, DataBindingHolder> onUnboundListener_Epoxy_GeneratedModel;
	private OnModelVisibilityStateChangedListener<DateInputBindingModel, DataBindingHolder> onVisibilityStateChangedListener_Epoxy_GeneratedModel;
	private OnModelVisibilityChangedListener<DateInputBindingModel, DataBindingHolder> onVisibilityChangedListener_Epoxy_GeneratedModel;

  /**
   * Nullable. equals and the partial rebind compare it with Long.equals, so two distinct boxed
   * objects holding the same value count as unchanged.
   */
  private Long timestamp;
  private View.OnClickListener onDateClickListener;
  private View.OnClickListener onTimeClickListener;

  /**
   * Overrides only to narrow the return type, so id can start a chain of this model's own setters.
   */
  @Override
  public DateInputBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public DateInputBindingModel idText(@Nullable CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public DateInputModelBuilder setIdText(@Nullable CharSequence text) {
    return idText(text);
  }

  @Override
  public DateInputBindingModel timestamp(Long timestamp) {
    onMutation();
    this.timestamp = timestamp;
    return this;
  }

  @Override
  public DateInputBindingModel onDateClicked(android.view.View.OnClickListener listener) {
    onMutation();
    this.onDateClickListener = listener;
    return this;
  }

  @Override
  public DateInputBindingModel onTimeClicked(android.view.View.OnClickListener listener) {
    onMutation();
    this.onTimeClickListener = listener;
    return this;
  }

  /**
   * Calls the base addTo first, then addWithDebugValidation with the same controller.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Example: two models with timestamp 1000L and different non-null onDateClicked listeners are
   * equal, because listeners count only as present or absent. A model with a null onTimeClicked
   * differs from one with any listener there.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DateInputBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DateInputBindingModel that = (DateInputBindingModel) o;
    if ((onBoundListener_Epoxy_GeneratedModel == null) != (that.onBoundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_Epoxy_GeneratedModel == null) != (that.onUnboundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
      return false;
    }
    if ((onDateClickListener == null) != (that.onDateClickListener == null)) {
      return false;
    }
    if ((onTimeClickListener == null) != (that.onTimeClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout id maps to local code 3 in DataBinderMapperImpl, which binds it as a
    // DateTimePickerBinding.
    return LayoutIds.viewHolderDateInput;
  }

  @Override
  public int hashCode() {
    // Folds each field in with multiplier 31 and adds 1 or 0 per listener, so hashing agrees with
    // the presence-only listener check in equals.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
    result = 31 * result + (onDateClickListener != null ? 1 : 0);
    result = 31 * result + (onTimeClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id, and the check
    // then throws. A failure on timestamp stops before either listener is set.
    if (!binding.setVariable(BindingVariables.TIMESTAMP, timestamp)) {
      throw new IllegalStateException("The attribute timestamp was defined in your data binding model "
     + "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.ON_DATE_CLICKED, onDateClickListener)) {
      throw new IllegalStateException("The attribute onDateClicked was defined in your data binding model "
     + "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.ON_TIME_CLICKED, onTimeClickListener)) {
      throw new IllegalStateException("The attribute onTimeClicked was defined in your data binding model "
     + "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "DateInputBindingModel_{"
         + "timestamp=" + timestamp
         + ", onDateClicked=" + onDateClickListener
         + ", onTimeClicked=" + onTimeClickListener
     + "}" + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (onBoundListener_Epoxy_GeneratedModel != null) {
      onBoundListener_Epoxy_GeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a change made to the model inside that listener is caught
    // by this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder allModels, DataBindingHolder holder, int position) {
    // Checks, before the model is bound, that it has not changed since it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs before the unbound listener is notified.
    super.unbind(holder);
    if (onUnboundListener_Epoxy_GeneratedModel != null) {
      onUnboundListener_Epoxy_GeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Partial rebind. A previous model of another type falls back to the full bind. Otherwise the
   * timestamp is re-set only if it differs, e.g. from 1000L to 2000L. A listener is re-set only
   * when it switches between null and non-null, so a new non-null listener replacing another is
   * not passed to the binding. Here setVariable results go unchecked.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof DateInputBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    DateInputBindingModel that = (DateInputBindingModel) previousModel;
    if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
      binding.setVariable(BindingVariables.TIMESTAMP, timestamp);
    }
    if ((onDateClickListener == null) != (that.onDateClickListener == null)) {
      binding.setVariable(BindingVariables.ON_DATE_CLICKED, onDateClickListener);
    }
    if ((onTimeClickListener == null) != (that.onTimeClickListener == null)) {
      binding.setVariable(BindingVariables.ON_TIME_CLICKED, onTimeClickListener);
    }
  }
}
