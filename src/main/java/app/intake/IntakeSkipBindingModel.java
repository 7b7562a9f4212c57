/*
 * Describes a list row whose only data is a click listener for skipping. A controller sets the
 * listener and an id through chained setters, then adds the model, and addTo records its hashCode
 * so that handlePreBind and handlePostBind can detect later edits. Binding passes the listener
 * into the layout from getDefaultLayout. Because the listener is compared only by nullness, two
 * models are equal, and a rebind leaves the binding untouched, whenever both have a listener or
 * both have none.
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
public class IntakeSkipBindingModel extends DataBindingEpoxyModel implements
    GeneratedModel<DataBindingHolder>,
    IntakeSkipModelBuilder {

  /**
   * Only null versus non-null is seen by equals, hashCode and the rebind comparison.
   */
  private View.OnClickListener onSkipClicked;

  /**
   * Optional lifecycle callbacks; equals and hashCode look only at whether each is set.
   */
  private OnModelBoundListener<IntakeSkipBindingModel, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<IntakeSkipBindingModel, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<IntakeSkipBindingModel, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<IntakeSkipBindingModel, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public IntakeSkipBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Derives the Epoxy id from a key; idString forwards here and returns the builder type.
   */
  public IntakeSkipBindingModel idWithKey(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public IntakeSkipModelBuilder idString(@Nullable CharSequence key) {
    return idWithKey(key);
  }

  @Override
  public IntakeSkipBindingModel onSkipClicked(View.OnClickListener onSkipClicked) {
    // Called before the field changes so the base class can reject edits after the model is added.
    onMutation();
    this.onSkipClicked = onSkipClicked;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    // Stores the current hashCode after registering, for comparison in the bind checks.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof IntakeSkipBindingModel)) return false;
    // The base class's fields are checked before this class's nullness comparisons.
    if (!super.equals(o)) return false;
    IntakeSkipBindingModel that = (IntakeSkipBindingModel) o;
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
    // The listener objects themselves are never compared, only their presence.
    if ((onSkipClicked == null) != (that.onSkipClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The layout bound here must declare an onSkipClicked variable.
    return LayoutIds.intake_skip;
  }

  @Override
  public int hashCode() {
    // Example with a base hash of 0 and no lifecycle listeners: a set skip listener gives 31*0+1 =
    // 1, an unset one gives 0, so only presence changes the hash.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onSkipClicked != null ? 1 : 0);
    return _result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout lacks this variable, which becomes an exception on
    // the first full bind.
    if (!binding.setVariable(BR.onSkipClicked, onSkipClicked)) {
      throw new IllegalStateException("The attribute onSkipClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "IntakeSkipBindingModel_{"
    + "onSkipClicked=" + onSkipClicked
    + "}"
    + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    // Running the callback before the check means edits it makes are detected too.
    OnModelBoundListener<IntakeSkipBindingModel, DataBindingHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eh, DataBindingHolder holder, final int i) {
    // Rejects a model that changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
    OnModelUnboundListener<IntakeSkipBindingModel, DataBindingHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // No previous model of this class means no comparison is possible, so the full bind is used.
    if (!(previouslyBoundModel instanceof IntakeSkipBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    IntakeSkipBindingModel that = (IntakeSkipBindingModel) previouslyBoundModel;
    // Set only when presence flips, for example from no listener to a listener.
    if ((onSkipClicked == null) != (that.onSkipClicked == null)) {
      binding.setVariable(BR.onSkipClicked, onSkipClicked);
    }
  }
}
