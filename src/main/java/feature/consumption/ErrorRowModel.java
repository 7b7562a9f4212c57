/*
 * Describes a list row that shows one error text value, passed to its layout as the errorText
 * data-binding variable. setErrorText calls onMutation, and addTo records the model's state so the
 * pre-bind and post-bind hooks can check it has not changed. A full bind sets the variable and
 * throws if the layout lacks it. A bind against an earlier ErrorRowModel sets it only when the
 * value changed. Equality and hashing use errorText by value and the listeners only by whether
 * they are set.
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

public class ErrorRowModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ErrorRowModelBuilder {
  private OnModelBoundListener<ErrorRowModel, DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<ErrorRowModel, DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ErrorRowModel, DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ErrorRowModel, DataBindingHolder> onVisibilityChangedListener;
  /**
   * A boxed Integer, so null is allowed. It is compared by value and hashes to 0 when null.
   */
  private Integer errorText;

  @Override
  public ErrorRowModel setErrorText(Integer errorText) {
    // Calling onMutation first lets the base class raise an error if the model has already been
    // added to a controller.
    onMutation();
    this.errorText = errorText;
    return this;
  }

  @Override
  public ErrorRowModel id(long id) {
    super.id(id);
    return this;
  }

  public ErrorRowModel idWithCharSequence(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The state is recorded after the base add. Later pre-bind and post-bind checks compare
    // against it, so set errorText before adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ErrorRowModel)) return false;
    if (!super.equals(o)) return false;
    ErrorRowModel that = (ErrorRowModel) o;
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
    // Compares by value, so two errorText values of 7 are equal even in separate boxes, and two
    // nulls are equal.
    if (errorText != null ? !errorText.equals(that.errorText) : that.errorText != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return LayoutIds.ERROR_ROW;
  }

  @Override
  public int hashCode() {
    // Five terms, each after a multiply by 31. With base hash h, no listeners and errorText 7, the
    // result is h·31⁵ + 7 = 28629151h + 7. The int arithmetic wraps on overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (errorText != null ? errorText.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false if the layout has no errorText variable. Throwing makes that
    // mismatch fail on the first full bind.
    if (!binding.setVariable(BR.errorText, errorText)) {
      throw new IllegalStateException("The attribute errorText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ErrorRowBindingModel_{"
        + "errorText=" + errorText
        + "}"
+ super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    // The listener runs before validation, so if it edits this model the "during the bind call"
    // check reports it.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object,
      final int position) {
    // Catches edits made between addTo and the start of this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ErrorRowModelBuilder idText(@Nullable CharSequence key) {
    // Delegates to idWithCharSequence and returns the builder type the interface requires.
    return idWithCharSequence(key);
  }

  // Rebinds the error text only when it differs from the previously bound model.
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding,
      final EpoxyModel previousModel) {
    // A previous model of another type, or null, gets the full bind, including the layout check.
    if (!(previousModel instanceof ErrorRowModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ErrorRowModel that = (ErrorRowModel) previousModel;
    if (errorText != null ? !errorText.equals(that.errorText) : that.errorText != null) {
      // Going from 7 to 7 skips the call. Going from 7 to null sets the variable to null. The
      // boolean result is not checked here.
      binding.setVariable(BR.errorText, errorText);
    }
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The base unbind runs first, then the listener is notified.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }
}
