/*
 * Epoxy row model that puts one click listener into the layout's onAddEntryClicked variable. A
 * caller sets an id and an OnModelClickListener through the builder methods, and the controller
 * adds the model with addTo. Epoxy then calls handlePreBind, setDataBindingVariables,
 * handlePostBind and later unbind. equals and hashCode look only at whether each listener is null.
 * The debug checks compare hashCode with the value recorded at addTo, so the model must not change
 * once it is added.
 */
package feature.craving;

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
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Data binding Epoxy model for the "add custom trigger action" row.
 */
public class CravingTriggerActionAddCustomModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
    CravingTriggerActionAddCustomModelBuilder {

  /**
   * For this listener and the three below, only whether the field is null counts in equals and
   * hashCode.
   */
  private OnModelBoundListener<CravingTriggerActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;

  private OnModelUnboundListener<CravingTriggerActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> onUnboundListener;

  private OnModelVisibilityStateChangedListener<CravingTriggerActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<CravingTriggerActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;

  /**
   * Holds the wrapped form of the caller's listener, the value given to the layout variable; null
   * clears the variable.
   */
  @Nullable
  private View.OnClickListener onAddEntryClickedListener;

  public CravingTriggerActionAddCustomModel() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the hash recorded for debug validation matches the model as it
    // was added; the pre-bind and post-bind checks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no such variable, so a layout without
    // onAddEntryClicked fails at the first bind instead of leaving the click unset.
    if (!binding.setVariable(BR.onAddEntryClicked, onAddEntryClickedListener)) {
      throw new IllegalStateException("The attribute onAddEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type carries unrelated state, so everything is bound afresh.
    if (!(previousModel instanceof CravingTriggerActionAddCustomModel)) {
      setDataBindingVariables(binding);
      return;
    }
    CravingTriggerActionAddCustomModel that = (CravingTriggerActionAddCustomModel) previousModel;
    // Rebinds only when the listener goes from null to set or back; when both are non-null, the
    // binding keeps the listener it already holds.
    if ((onAddEntryClickedListener == null) != (that.onAddEntryClickedListener == null)) {
      binding.setVariable(BR.onAddEntryClicked, onAddEntryClickedListener);
    }
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // DataBinderMapperImpl maps this layout id to ButtonBindingImpl when the root view is tagged
    // layout/view_holder_trigger_action_add_custom_0.
    return LayoutIds.viewHolderTriggerActionAddCustom;
  }

  @Override
  public CravingTriggerActionAddCustomModel id(long id) {
    super.id(id);
    return this;
  }

  public CravingTriggerActionAddCustomModel id(@Nullable CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  @Override
  public CravingTriggerActionAddCustomModel setOnAddEntryClicked(
      @androidx.annotation.Nullable OnModelClickListener<CravingTriggerActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> onAddEntryClicked) {
    // Runs before the field changes, so Epoxy's debug validation can reject a change to a model
    // that is already added to a controller.
    onMutation();
    if (onAddEntryClicked == null) {
      this.onAddEntryClickedListener = null;
    } else {
      // The Epoxy listener is wrapped into a plain View.OnClickListener, which is the type the
      // layout variable holds.
      this.onAddEntryClickedListener = new WrappedEpoxyModelClickListener<>(onAddEntryClicked);
    }
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eachBindingCallback,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Under debug validation this throws if hashCode differs from the value recorded at addTo, for
    // example after setOnAddEntryClicked(null) on a model that is already added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    // The check comes after the bound listener, so a change made during bind, including one made
    // by that listener, is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CravingTriggerActionAddCustomModel)) return false;
    if (!super.equals(o)) return false;

    CravingTriggerActionAddCustomModel that = (CravingTriggerActionAddCustomModel) o;

    // Only null versus non-null is compared, so two rows with different non-null click listeners
    // are equal, and diffing sees no change between them.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onAddEntryClickedListener == null) != (that.onAddEntryClickedListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, with one 0-or-1 term per listener. With base value s and only the click
    // listener set, the result is 31^5·s + 1 = 28629151·s + 1 in int arithmetic, so swapping one
    // non-null listener for another leaves the hash unchanged.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onAddEntryClickedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TriggerActionAddCustomBindingModel_{"
        + "onAddEntryClicked=" + onAddEntryClickedListener
        + "}"
        + super.toString();
  }

  @Override
  public CravingTriggerActionAddCustomModelBuilder setIdText(@Nullable CharSequence charSequence) {
    return id(charSequence);
  }
}
