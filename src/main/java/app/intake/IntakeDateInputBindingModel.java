/*
 * Describes one date-and-time input row for an Epoxy list. A controller fills in the timestamp and
 * the two click listeners through chained setters, then adds the model; on binding, those values
 * are pushed into the data binding layout named by getDefaultLayout. Each setter calls onMutation
 * first, and addTo records the model's state so that handlePreBind and handlePostBind can detect a
 * change made after adding or during binding. equals and hashCode define that state: timestamp by
 * value, the click listeners and the four lifecycle listener fields only by whether they are null.
 * On a rebind, the two-argument setDataBindingVariables compares with the previously bound model
 * and pushes only the values that differ.
 */
package app.intake;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * DataBindingEpoxyModel file
 */
public class IntakeDateInputBindingModel extends DataBindingEpoxyModel implements
    GeneratedModel<DataBindingHolder>,
    IntakeDateInputModelBuilder {

  /**
   * Boxed so it may be null; equals, hashCode and the incremental rebind all compare it by value.
   */
  private Long timestamp;
  /**
   * Wherever models are compared, only null versus non-null counts, so two models holding
   * different non-null listeners compare equal.
   */
  private View.OnClickListener onDateClicked;
  private View.OnClickListener onTimeClicked;

  /**
   * Optional lifecycle callbacks; only the bound and unbound ones are invoked in this class, yet
   * all four enter equals and hashCode through their nullness.
   */
  private OnModelBoundListener<IntakeDateInputBindingModel, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<IntakeDateInputBindingModel, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<IntakeDateInputBindingModel, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<IntakeDateInputBindingModel, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public IntakeDateInputBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the Epoxy id from a key instead of a number and returns the concrete type; idString wraps
   * it for callers that only hold the builder interface.
   */
  public IntakeDateInputBindingModel idWithKey(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public IntakeDateInputModelBuilder idString(@Nullable CharSequence key) {
    return idWithKey(key);
  }

  @Override
  public IntakeDateInputBindingModel onDateClicked(View.OnClickListener onDateClicked) {
    // onMutation runs before the field changes, so the Epoxy base class can reject an edit to a
    // model that is already added to a controller while debug validation is active.
    onMutation();
    this.onDateClicked = onDateClicked;
    return this;
  }

  @Override
  public IntakeDateInputBindingModel onTimeClicked(View.OnClickListener onTimeClicked) {
    onMutation();
    this.onTimeClicked = onTimeClicked;
    return this;
  }

  @Override
  public IntakeDateInputBindingModel timestamp(Long timestamp) {
    onMutation();
    this.timestamp = timestamp;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    // super.addTo registers the model; addWithDebugValidation then remembers its current hashCode,
    // which the pre-bind and post-bind checks compare against.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  @Override
  public boolean equals(Object o) {
    // Cheap checks come first (identity, type, the base class's fields), then each field of this
    // class; the first mismatch returns false.
    if (o == this) return true;
    if (!(o instanceof IntakeDateInputBindingModel)) return false;
    if (!super.equals(o)) return false;
    IntakeDateInputBindingModel that = (IntakeDateInputBindingModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two nulls match, a null and a value do not.
    if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
      return false;
    }
    if ((onDateClicked == null) != (that.onDateClicked == null)) {
      return false;
    }
    if ((onTimeClicked == null) != (that.onTimeClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The layout must declare data variables for timestamp, onDateClicked and onTimeClicked, or
    // the full bind throws.
    return LayoutIds.intake_date_input;
  }

  @Override
  public int hashCode() {
    // Example with a base hash of 0, no lifecycle listeners, timestamp 1000, a date listener and
    // no time listener: four steps leave 0, the timestamp gives 1000, then 31*1000+1 = 31001, then
    // 31*31001 = 961031; overflow simply wraps.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (timestamp != null ? timestamp.hashCode() : 0);
    _result = 31 * _result + (onDateClicked != null ? 1 : 0);
    _result = 31 * _result + (onTimeClicked != null ? 1 : 0);
    return _result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id, and that is turned
    // into an exception so a mismatched layout fails on the first full bind.
    if (!binding.setVariable(BR.timestamp, timestamp)) {
      throw new IllegalStateException("The attribute timestamp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onDateClicked, onDateClicked)) {
      throw new IllegalStateException("The attribute onDateClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onTimeClicked, onTimeClicked)) {
      throw new IllegalStateException("The attribute onTimeClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "IntakeDateInputBindingModel_{"
    + "timestamp=" + timestamp
    + ", onDateClicked=" + onDateClicked
    + ", onTimeClicked=" + onTimeClicked
    + "}"
    + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    // The listener runs before the state check, so a change the listener itself makes to this
    // model is caught by the check.
    OnModelBoundListener<IntakeDateInputBindingModel, DataBindingHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eh, DataBindingHolder holder, final int i) {
    // Runs before any value reaches the view, so a model edited after addTo fails here rather than
    // showing stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
    OnModelUnboundListener<IntakeDateInputBindingModel, DataBindingHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // With no earlier model of this class there is nothing to compare against, so every variable
    // is set through the full bind, which also checks the layout.
    if (!(previouslyBoundModel instanceof IntakeDateInputBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    IntakeDateInputBindingModel that = (IntakeDateInputBindingModel) previouslyBoundModel;
    // Example: a previous timestamp of 1000 and a new one of 2000 set only timestamp; a listener
    // is set again only when its nullness flips, such as from null to a listener.
    if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
      binding.setVariable(BR.timestamp, timestamp);
    }
    if ((onDateClicked == null) != (that.onDateClicked == null)) {
      binding.setVariable(BR.onDateClicked, onDateClicked);
    }
    if ((onTimeClicked == null) != (that.onTimeClicked == null)) {
      binding.setVariable(BR.onTimeClicked, onTimeClicked);
    }
  }
}
