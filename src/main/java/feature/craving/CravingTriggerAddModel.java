/*
 * Epoxy row model for the add-trigger button, which binds a plain View.OnClickListener into the
 * layout variable onAddItem. Callers set an id through withId or stringId and the listener through
 * setClickListener before the controller calls addTo. Epoxy then drives pre-bind, variable
 * binding, post-bind and unbind. Equality and hashing depend only on which listeners are null, and
 * the debug checks compare the hash taken at addTo with the hash at bind time.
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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Data binding Epoxy model for the "add trigger" row of the craving screen.
 */
public class CravingTriggerAddModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
    ClickListenerModelBuilder {

  private OnModelBoundListener<CravingTriggerAddModel, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;

  private OnModelUnboundListener<CravingTriggerAddModel, DataBindingEpoxyModel.DataBindingHolder> onUnboundListener;

  private OnModelVisibilityStateChangedListener<CravingTriggerAddModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<CravingTriggerAddModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;

  /**
   * Stored as given, without wrapping, so a click reaches the caller's listener with only the
   * clicked View.
   */
  private View.OnClickListener onAddItemClickListener;

  public CravingTriggerAddModel() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // If the layout lacks the onAddItem variable, setVariable returns false and this throws at the
    // first bind.
    if (!binding.setVariable(BR.onAddItem, onAddItemClickListener)) {
      throw new IllegalStateException("The attribute onAddItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof CravingTriggerAddModel)) {
      setDataBindingVariables(binding);
      return;
    }
    CravingTriggerAddModel that = (CravingTriggerAddModel) previousModel;
    // When the old and new listeners are both non-null, nothing is rebound; only a change between
    // null and set reaches the binding.
    if ((onAddItemClickListener == null) != (that.onAddItemClickListener == null)) {
      binding.setVariable(BR.onAddItem, onAddItemClickListener);
    }
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // DataBinderMapperImpl maps this id to SingleClickButtonBindingImpl when the root tag is
    // layout/view_holder_craving_trigger_add_0.
    return LayoutIds.viewHolderCravingTriggerAdd;
  }

  @Override
  public CravingTriggerAddModel id(long id) {
    super.id(id);
    return this;
  }

  public CravingTriggerAddModel withId(@Nullable CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  @Override
  public CravingTriggerAddModel setClickListener(
      @androidx.annotation.Nullable View.OnClickListener onAddItem) {
    // Called before the assignment, so under debug validation a change to an already added model
    // throws instead of going unnoticed.
    onMutation();
    this.onAddItemClickListener = onAddItem;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eachBindingCallback,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Fails under debug validation if the hash differs from the one recorded by
    // addWithDebugValidation, for example when the listener is set to null after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    // Follows the bound listener, so a mutation made during bind, including one made by that
    // listener, is reported.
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
    if (!(o instanceof CravingTriggerAddModel)) return false;
    if (!super.equals(o)) return false;

    CravingTriggerAddModel that = (CravingTriggerAddModel) o;

    // Compares null-ness only, so two models with different non-null click listeners are equal.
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
    if ((onAddItemClickListener == null) != (that.onAddItemClickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals: with base value s and only the click listener set, the result is 28629151·s
    // + 1, which is 31^5·s + 1 in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onAddItemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CravingTriggerAddBindingModel_{"
        + "onAddItem=" + onAddItemClickListener
        + "}"
        + super.toString();
  }

  @Override
  public ClickListenerModelBuilder stringId(@Nullable CharSequence charSequence) {
    // Meets the builder interface by delegating to withId, which calls the base id(CharSequence).
    return withId(charSequence);
  }
}
