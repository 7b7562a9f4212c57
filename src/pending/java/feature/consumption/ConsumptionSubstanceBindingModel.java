/*
 * Binds one SubstanceEntity and a click handler into a data-binding row layout for the consumption
 * list. The builder methods delegate to set* methods that call onMutation() before assigning.
 * setItemClicked wraps an Epoxy model click listener into a View.OnClickListener before storing
 * it. A full bind checks that the layout declares both variables, while a rebind over a previous
 * model of the same class pushes only what changed. equals and hashCode use the same fields, and
 * the pre- and post-bind checks compare them with the state recorded in addTo.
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
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.m0;

import library.data.entity.substance.SubstanceEntity;

/**
 * Data binding Epoxy model for a substance row in the consumption search list.
 */
public class ConsumptionSubstanceBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, ConsumptionSubstanceModelBuilder {
  private OnModelBoundListener<ConsumptionSubstanceBindingModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<ConsumptionSubstanceBindingModel, DataBindingHolder> unboundListener;

  private m0<ConsumptionSubstanceBindingModel, DataBindingHolder> visibilityStateChangedListener;

  private l0<ConsumptionSubstanceBindingModel, DataBindingHolder> visibilityChangedListener;

  /**
   * The entity shown by the row; its own equals decides both the diff in the incremental bind and
   * model equality.
   */
  private SubstanceEntity item;

  /**
   * Stored already wrapped by setItemClicked, so it can be bound directly to the layout's click
   * variable.
   */
  private View.OnClickListener itemClicked;

  /**
   * Each layout variable that is missing becomes an IllegalStateException naming the attribute.
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding) {
    if (!binding.setVariable(BR.item, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.itemClicked, itemClicked)) {
      throw new IllegalStateException("The attribute itemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Falls back to the full bind for a previous model of another class. Otherwise item is reset
   * when it is not equal to the previous one, and itemClicked only when it switches between null
   * and non-null.
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    if (!(previousModel instanceof ConsumptionSubstanceBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ConsumptionSubstanceBindingModel that = (ConsumptionSubstanceBindingModel) previousModel;

    if (item != null ? !item.equals(that.item) : that.item != null) {
      binding.setVariable(BR.item, item);
    }
    if ((itemClicked == null) != (that.itemClicked == null)) {
      binding.setVariable(BR.itemClicked, itemClicked);
    }
  }

  @Override
  public ConsumptionSubstanceModelBuilder item(SubstanceEntity item) {
    setItem(item);
    return this;
  }

  @Override
  public void unbind(final DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The bound listener runs before validation, so a change it makes to this model fails the check.
   */
  @Override
  public void handlePostBind(final DataBindingHolder holder, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, final DataBindingHolder holder,
      final int position) {
    // Fails if the model changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ConsumptionSubstanceBindingModel setIdLong(long id) {
    super.id(id);
    return this;
  }

  public ConsumptionSubstanceBindingModel setIdString(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  public ConsumptionSubstanceBindingModel setItem(SubstanceEntity item) {
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * Only the item has a getter; the click handler is kept only in wrapped form.
   */
  public SubstanceEntity getItem() {
    return item;
  }

  /**
   * Null clears the handler, and any other value is wrapped in a new
   * WrappedEpoxyModelClickListener that adapts it to View.OnClickListener. Because each call makes
   * a new wrapper, handler equality rests only on whether one is set.
   */
  public ConsumptionSubstanceBindingModel setItemClicked(
      OnModelClickListener<ConsumptionSubstanceBindingModel, DataBindingHolder> itemClicked) {
    onMutation();
    if (itemClicked == null) {
      this.itemClicked = null;
    } else {
      this.itemClicked = new WrappedEpoxyModelClickListener<>(itemClicked);
    }
    return this;
  }

  /**
   * addWithDebugValidation records the state that the bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ConsumptionSubstanceBindingModel id(@Nullable CharSequence key) {
    setIdString(key);
    return this;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    return LayoutIds.viewHolderConsumptionSubstance;
  }

  /**
   * Follows the same rules as hashCode: listeners and itemClicked by presence only, item by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ConsumptionSubstanceBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ConsumptionSubstanceBindingModel that = (ConsumptionSubstanceBindingModel) o;

    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((itemClicked == null) != (that.itemClicked == null)) {
      return false;
    }

    return true;
  }

  /**
   * Example: with every listener null, no item and a handler set, the last two steps give 31 * (31
   * * previous) + 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (itemClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    setIdLong(id);
    return this;
  }

  /**
   * Builder form of setItemClicked, so calls chain through ConsumptionSubstanceModelBuilder.
   */
  @Override
  public ConsumptionSubstanceModelBuilder itemClicked(
      OnModelClickListener<ConsumptionSubstanceBindingModel, DataBindingHolder> itemClicked) {
    setItemClicked(itemClicked);
    return this;
  }

  @Override
  public String toString() {
    return "ConsumptionSubstanceBindingModel_{"
        + "item=" + item
        + ", itemClicked=" + itemClicked
        + "}"
        + super.toString();
  }
}
