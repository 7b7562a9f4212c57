/*
 * An Epoxy row model that holds an Integer label and two Boolean flags, showIndicator and
 * isNonConsumption, and writes them into the data-binding variables of the same names in the
 * LayoutIds.consumptionDivider layout. Callers chain the setters, each of which calls onMutation()
 * before it writes, and then add the model to an EpoxyController. The pre-bind and post-bind hooks
 * check that the model's state has not changed since it was added. Epoxy diffs models with equals
 * and hashCode, which compare the three values and only whether each listener is null. On a rebind
 * over an earlier model of the same class, only the changed variables are set again.
 */
package feature.calendar;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class ConsumptionDividerModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ToggleModelBuilder {
  /**
   * Like the other three listener fields, only whether this is null takes part in equals and
   * hashCode, not which listener it is.
   */
  private OnModelBoundListener<ConsumptionDividerModel, DataBindingHolder> postBindListener;

  private OnModelUnboundListener<ConsumptionDividerModel, DataBindingHolder> unbindListener;

  private OnModelVisibilityStateChangedListener<ConsumptionDividerModel, DataBindingHolder> visibilityChangedListener;

  private OnModelVisibilityChangedListener<ConsumptionDividerModel, DataBindingHolder> visibilityStateChangedListener;

  /**
   * Written only by setPosition and bound to BR.label.
   */
  private Integer label;

  /**
   * Written only by setSelected and bound to BR.showIndicator.
   */
  private Boolean showIndicator;

  /**
   * Written only by setHighlighted and bound to BR.isNonConsumption.
   */
  private Boolean isNonConsumption;

  @Override
  public ConsumptionDividerModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses the CharSequence overload of EpoxyModel.id and returns this class so calls can be
   * chained; idText forwards here.
   */
  public ConsumptionDividerModel idString(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConsumptionDividerModel setPosition(Integer label1) {
    // onMutation runs before the write so that Epoxy's mutation check covers this change; a model
    // already added to a controller must not be changed through these setters.
    onMutation();
    this.label = label1;
    return this;
  }

  @Override
  public ConsumptionDividerModel setSelected(Boolean showIndicator1) {
    onMutation();
    this.showIndicator = showIndicator1;
    return this;
  }

  @Override
  public ConsumptionDividerModel setHighlighted(Boolean isNonConsumption1) {
    onMutation();
    this.isNonConsumption = isNonConsumption1;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // After the normal add, this records the added state that handlePreBind and handlePostBind
    // later validate against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ConsumptionDividerModel)) return false;
    if (!super.equals(o)) return false;
    ConsumptionDividerModel that = (ConsumptionDividerModel) o;
    // Two models with different non-null listeners still count as equal, so swapping one listener
    // for another does not cause a rebind.
    if ((postBindListener == null) != (that.postBindListener == null)) { return false;}
    if ((unbindListener == null) != (that.unbindListener == null)) { return false;}
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) { return false;}
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) { return false;}
    // Null-safe value comparison: a label of 3 against 3 matches, null against null matches, and
    // null against 3 does not.
    if (label != null ? !label.equals(that.label) : that.label != null) { return false;}
    if (showIndicator != null ? !showIndicator.equals(that.showIndicator) : that.showIndicator != null) { return false;}
    if (isNonConsumption != null ? !isNonConsumption.equals(that.isNonConsumption) : that.isNonConsumption != null) { return false;}
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return LayoutIds.consumptionDivider;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each listener adds 1 or 0. With every field null, the result is the super
    // hash times 31 seven times, with int overflow wrapping silently.
    result = 31 * result + (postBindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (showIndicator != null ? showIndicator.hashCode() : 0);
    result = 31 * result + (isNonConsumption != null ? isNonConsumption.hashCode() : 0);
    return result;
  }

  /**
   * binds all fields to the variable names set in xml
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id, so a layout
    // that lacks label, showIndicator or isNonConsumption fails on the first full bind.
    if (!binding.setVariable(BR.label, label)) {
      throw new IllegalStateException("The attribute label was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showIndicator, showIndicator)) {
      throw new IllegalStateException("The attribute showIndicator was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isNonConsumption, isNonConsumption)) {
      throw new IllegalStateException("The attribute isNonConsumption was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ConsumptionDividerBindingModel_{" + "label=" + label + ", showIndicator=" + showIndicator + ", isNonConsumption=" + isNonConsumption + "}" + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (postBindListener != null) {
      postBindListener.onModelBound(this, object, position);
    }
    // The check runs after the listener, so a listener that changes the model during bind is also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    // Fails if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ToggleModelBuilder idText(@Nullable CharSequence text) {
    return idString(text);
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The base unbind runs first, and only then is the unbind listener told.
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  /**
   * binds only fields changed  to the variable names set in xml
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // Any other previous model, including null because instanceof rejects it, falls back to
    // binding all three variables.
    if (!(previouslyBoundModel instanceof ConsumptionDividerModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ConsumptionDividerModel that = (ConsumptionDividerModel) previouslyBoundModel;
    // On this path, the result of setVariable is not checked, unlike in the full bind.
    if (label != null ? !label.equals(that.label) : that.label != null) {
      binding.setVariable(BR.label, label);
    }
    if (showIndicator != null ? !showIndicator.equals(that.showIndicator) : that.showIndicator != null) {
      binding.setVariable(BR.showIndicator, showIndicator);
    }
    if (isNonConsumption != null ? !isNonConsumption.equals(that.isNonConsumption) : that.isNonConsumption != null) {
      binding.setVariable(BR.isNonConsumption, isNonConsumption);
    }
  }
}
