/*
 * Holds one consumption event and a click listener for a list row, and pushes them into the row's
 * data-binding layout. Each fluent setter calls onMutation before changing a field, and addTo
 * registers the model with an EpoxyController together with debug validation. Equality and hash
 * compare the item by value but the listeners only by whether they are set. The validation checks
 * before and after binding compare against the state recorded when the model was added. When a row
 * is rebound from an earlier ConsumptionItemModel, only the variables that differ are set again on
 * the binding.
 */
package feature.calendar;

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
 * A {@link com.airbnb.epoxy.EpoxyModel} with a binding layout.
 */
public class ConsumptionItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ConsumptionItemModelBuilder {
  /**
   * The item to be displayed.
   */
  private EventModel.ConsumptionEventModel item;
  /**
   * Compared only by null-ness in equals, hashCode and the partial bind, so replacing one non-null
   * listener with another is not seen as a change.
   */
  private View.OnClickListener onConsumptionItemClickedListener;

  /**
   * Optional lifecycle callbacks: handlePostBind calls onBound and unbind calls onUnbound when
   * they are set. Each one affects equals and hashCode only by being null or not.
   */
  private OnModelBoundListener<ConsumptionItemModel, DataBindingEpoxyModel.DataBindingHolder> onBound;
  private OnModelUnboundListener<ConsumptionItemModel, DataBindingEpoxyModel.DataBindingHolder> onUnbound;
  private OnModelVisibilityStateChangedListener<ConsumptionItemModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChanged;
  private OnModelVisibilityChangedListener<ConsumptionItemModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChanged;

  @Override
  public ConsumptionItemModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Text-id variant of id. idString delegates here, so callers of the builder interface still get
   * the concrete model back.
   */
  public ConsumptionItemModel idWithText(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ConsumptionItemModel item(EventModel.ConsumptionEventModel item) {
    // onMutation runs before the write so the base class can check that the model may still be
    // changed.
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public ConsumptionItemModel onConsumptionItemClicked(View.OnClickListener onConsumptionItemClicked) {
    onMutation();
    this.onConsumptionItemClickedListener = onConsumptionItemClicked;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, so handlePreBind and handlePostBind can detect a
    // later change.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ConsumptionItemModel)) return false;
    if (!super.equals(o)) return false;
    ConsumptionItemModel that = (ConsumptionItemModel) o;
    // Listeners count only by whether they are set, so two models that hold different non-null
    // listeners are equal here.
    if ((onBound == null) != (that.onBound == null)) {
      return false;
    }
    if ((onUnbound == null) != (that.onUnbound == null)) {
      return false;
    }
    if ((onVisibilityChanged == null) != (that.onVisibilityChanged == null)) {
      return false;
    }
    if ((onVisibilityStateChanged == null) != (that.onVisibilityStateChanged == null)) {
      return false;
    }
    // The item is the only field compared by value; a null item equals only a null item.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((onConsumptionItemClickedListener == null) != (that.onConsumptionItemClickedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return CalendarLayouts.VIEW_HOLDER_CALENDAR_CONSUMPTION_ITEM;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so equal models hash alike. Each listener adds 1 or 0 and the item adds its
    // own hash. For example, setting only onBound adds 31^5 = 28629151 to the result, before int
    // overflow wraps it.
    int result = super.hashCode();
    result = 31 * result + (onBound != null ? 1 : 0);
    result = 31 * result + (onUnbound != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChanged != null ? 1 : 0);
    result = 31 * result + (onVisibilityChanged != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (onConsumptionItemClickedListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id. That is treated
    // as a layout mismatch and fails at once.
    if (!binding.setVariable(BR.item, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onConsumptionItemClicked, onConsumptionItemClickedListener)) {
      throw new IllegalStateException("The attribute onConsumptionItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ConsumptionItemBindingModel_{"
        + "item=" + item
        + ", onConsumptionItemClicked=" + onConsumptionItemClickedListener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The callback runs before the check, so any change it makes to the model is caught.
    if (onBound != null) {
      onBound.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Fails if the model changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public ConsumptionItemModelBuilder idString(@Nullable CharSequence id) {
    return idWithText(id);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // super.unbind runs first, then the optional callback.
    super.unbind(object);
    if (onUnbound != null) {
      onUnbound.onModelUnbound(this, object);
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding object, EpoxyModel previousModel) {
    // Without a previous model of the same type, every variable is set through the strict path
    // above.
    if (!(previousModel instanceof ConsumptionItemModel)) {
      setDataBindingVariables(object);
      return;
    }
    ConsumptionItemModel that = (ConsumptionItemModel) previousModel;
    // Only changed values are pushed. This path ignores setVariable's result, so a missing
    // variable is not reported here.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      object.setVariable(BR.item, item);
    }
    // The listener is set again only when it goes from set to unset or back. A different non-null
    // listener leaves the earlier one on the binding.
    if ((onConsumptionItemClickedListener == null) != (that.onConsumptionItemClickedListener == null)) {
      object.setVariable(BR.onConsumptionItemClicked, onConsumptionItemClickedListener);
    }
  }
}
