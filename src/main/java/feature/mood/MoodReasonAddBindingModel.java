/*
 * Describes one Epoxy list row for the add-reason layout, carrying a single click listener into
 * that layout's data binding. onAddItem calls onMutation, stores the listener and returns this for
 * chaining. Equality, hashing and the partial rebind treat that listener, and the four model
 * listeners, only as present or absent. A full bind sets the listener's variable and fails with
 * IllegalStateException when the layout lacks it.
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
 * Epoxy data binding model for the row that adds a mood reason.
 */
public class MoodReasonAddBindingModel extends DataBindingEpoxyModel
	implements GeneratedModel<DataBindingHolder>, MoodReasonAddModelBuilder {
	private OnModelBoundListener<MoodReasonAddBindingModel, DataBindingHolder> onBoundListener_Epoxy_GeneratedModel;
	private OnModelUnboundListener<MoodReasonAddBindingModel, DataBindingHolder> onUnboundListener_Epoxy_GeneratedModel;
	private OnModelVisibilityStateChangedListener<MoodReasonAddBindingModel, DataBindingHolder> onVisibilityStateChangedListener_Epoxy_GeneratedModel;
	private OnModelVisibilityChangedListener<MoodReasonAddBindingModel, DataBindingHolder> onVisibilityChangedListener_Epoxy_GeneratedModel;

  /**
   * Two models holding different non-null listeners here compare equal and produce the same hash.
   */
  private View.OnClickListener onAddItem;

  @Override
  public MoodReasonAddBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses the base class's CharSequence id overload. setIdText delegates here, so the builder
   * interface gets back this same instance.
   */
  public MoodReasonAddBindingModel idText(@Nullable CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public MoodReasonAddModelBuilder setIdText(@Nullable CharSequence text) {
    return idText(text);
  }

  @Override
  public MoodReasonAddBindingModel onAddItem(android.view.View.OnClickListener listener) {
    onMutation();
    this.onAddItem = listener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Base addTo first, then addWithDebugValidation with the same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MoodReasonAddBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MoodReasonAddBindingModel that = (MoodReasonAddBindingModel) o;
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
    // Only null-ness is compared: a model with a listener differs from one without, but not from
    // one with another listener.
    if ((onAddItem == null) != (that.onAddItem == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Maps to local code 6 in DataBinderMapperImpl, which binds it as a ClickFrameBinding.
    return LayoutIds.viewHolderMoodReasonAdd;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    // Contributes 1 for a present listener and 0 for a null one, matching equals.
    result = 31 * result + (onAddItem != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false result means the layout declares no variable with this id.
    if (!binding.setVariable(BindingVariables.ON_ADD_ITEM, onAddItem)) {
      throw new IllegalStateException("The attribute onAddItem was defined in your data binding model "
     + "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "MoodReasonAddBindingModel_{"
         + "onAddItem=" + onAddItem
     + "}" + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (onBoundListener_Epoxy_GeneratedModel != null) {
      onBoundListener_Epoxy_GeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so mutating the model inside that listener is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder allModels, DataBindingHolder holder, int position) {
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
   * A previous model of another type triggers the full bind. Otherwise the listener is re-set only
   * when it switches between null and non-null, and the setVariable result is not checked.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof MoodReasonAddBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    MoodReasonAddBindingModel that = (MoodReasonAddBindingModel) previousModel;
    if ((onAddItem == null) != (that.onAddItem == null)) {
      binding.setVariable(BindingVariables.ON_ADD_ITEM, onAddItem);
    }
  }
}
