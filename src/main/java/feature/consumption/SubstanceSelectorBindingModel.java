/*
 * Holds the values of a substance selector row, which are a click listener, the displayed text and
 * two Boolean flags, and pushes them into a data-binding layout as variables. Values come in
 * through the builder methods or the set* methods, and each of those calls onMutation() first.
 * Epoxy then adds the model to a controller and binds it; when rebinding over a previous model of
 * the same class, only the variables that differ are pushed. equals and hashCode cover the same
 * fields, and the pre- and post-bind checks compare against the state recorded in addTo, so fields
 * must not change after the model is added.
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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Data binding Epoxy model for the substance selector row.
 */
public class SubstanceSelectorBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, SubstanceSelectorModelBuilder {
  private OnModelBoundListener<SubstanceSelectorBindingModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<SubstanceSelectorBindingModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<SubstanceSelectorBindingModel, DataBindingHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SubstanceSelectorBindingModel, DataBindingHolder> visibilityChangedListener;

  private View.OnClickListener onSelectorClicked;

  private String selectorText;

  private Boolean productSet;

  private Boolean validate;

  /**
   * Builder form of setProductSet; it returns the builder type so calls can chain through the
   * SubstanceSelectorModelBuilder interface.
   */
  @Override
  public SubstanceSelectorModelBuilder productSet(Boolean productSet) {
    setProductSet(productSet);
    return this;
  }

  /**
   * Full bind: every variable is set. A false return from setVariable means the layout declares no
   * variable with that BR id, and it becomes an IllegalStateException naming the attribute.
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding) {
    if (!binding.setVariable(BR.onSelectorClicked, onSelectorClicked)) {
      throw new IllegalStateException("The attribute onSelectorClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.selectorText, selectorText)) {
      throw new IllegalStateException("The attribute selectorText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.productSet, productSet)) {
      throw new IllegalStateException("The attribute productSet was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.validate, validate)) {
      throw new IllegalStateException("The attribute validate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Incremental bind for a reused view. A previous model of another class falls back to the full
   * bind; otherwise only fields whose values differ are pushed, and the setVariable results are
   * not checked here.
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    if (!(previousModel instanceof SubstanceSelectorBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SubstanceSelectorBindingModel that = (SubstanceSelectorBindingModel) previousModel;

    // The listener is compared by null-ness only, so replacing one non-null listener with another
    // leaves the variable alone; only a switch between null and non-null sets it.
    if ((onSelectorClicked == null) != (that.onSelectorClicked == null)) {
      binding.setVariable(BR.onSelectorClicked, onSelectorClicked);
    }
    // Null-aware equality: selectorText "A" after "A" skips the call, while "A" after null, or
    // null after "A", sets the variable.
    if (selectorText != null ? !selectorText.equals(that.selectorText) : that.selectorText != null) {
      binding.setVariable(BR.selectorText, selectorText);
    }
    if (productSet != null ? !productSet.equals(that.productSet) : that.productSet != null) {
      binding.setVariable(BR.productSet, productSet);
    }
    if (validate != null ? !validate.equals(that.validate) : that.validate != null) {
      binding.setVariable(BR.validate, validate);
    }
  }

  /**
   * Epoxy's own unbinding runs first, then the unbound listener, if set, receives this model and
   * its holder.
   */
  @Override
  public void unbind(final DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The bound listener runs before the validation, so a listener that changes a field of this
   * model makes the check throw with the "during the bind call" message.
   */
  @Override
  public void handlePostBind(final DataBindingHolder holder, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before binding and fails if any field changed between addTo and this bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, final DataBindingHolder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Delegates to Epoxy's id(long) but returns this concrete type for chaining.
   */
  public SubstanceSelectorBindingModel setIdLong(long id) {
    super.id(id);
    return this;
  }

  public SubstanceSelectorBindingModel setIdString(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Every setter calls onMutation() before assigning, which lets Epoxy reject changes made after
   * the model was added to a controller.
   */
  public SubstanceSelectorBindingModel setOnSelectorClicked(View.OnClickListener onSelectorClicked) {
    onMutation();
    this.onSelectorClicked = onSelectorClicked;
    return this;
  }

  public SubstanceSelectorBindingModel setProductSet(Boolean productSet) {
    onMutation();
      this.productSet = productSet;
      return this;
  }

  public SubstanceSelectorBindingModel setSelectorText(String selectorText) {
    onMutation();
      this.selectorText = selectorText;
      return this;
  }

  public SubstanceSelectorBindingModel setValidate(Boolean validate) {
    onMutation();
      this.validate = validate;
      return this;
  }

  /**
   * After the normal add, addWithDebugValidation records the model's state so the pre- and
   * post-bind checks have something to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The return type is narrowed to this class so one method satisfies both EpoxyModel's
   * id(CharSequence) and the builder interface.
   */
  @Override
  public SubstanceSelectorBindingModel id(@Nullable CharSequence key) {
    setIdString(key);
    return this;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    return LayoutIds.viewHolderSubstanceSelector;
  }

  /**
   * After Epoxy's own comparison in super.equals, listeners are compared only by whether they are
   * set, and the text and flags by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SubstanceSelectorBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SubstanceSelectorBindingModel that = (SubstanceSelectorBindingModel) o;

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
    if ((onSelectorClicked == null) != (that.onSelectorClicked == null)) {
      return false;
    }
    if (selectorText != null ? !selectorText.equals(that.selectorText) : that.selectorText != null) {
      return false;
    }
    if (productSet != null ? !productSet.equals(that.productSet) : that.productSet != null) {
      return false;
    }
    if (validate != null ? !validate.equals(that.validate) : that.validate != null) {
      return false;
    }

    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0 and each value adds its own hash. For example, with
   * validate set to true the last step gives 31 * previous + 1231, the hash of Boolean.TRUE.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onSelectorClicked != null ? 1 : 0);
    result = 31 * result + (selectorText != null ? selectorText.hashCode() : 0);
    result = 31 * result + (productSet != null ? productSet.hashCode() : 0);
    result = 31 * result + (validate != null ? validate.hashCode() : 0);
    return result;
  }

  @Override
  public SubstanceSelectorModelBuilder validate(Boolean validate) {
    setValidate(validate);
    return this;
  }

  @Override
  public SubstanceSelectorModelBuilder onSelectorClicked(View.OnClickListener onSelectorClicked) {
    setOnSelectorClicked(onSelectorClicked);
    return this;
  }

  /**
   * Returns EpoxyModel rather than the builder type, so a chain continued after id(long) leaves
   * the builder interface.
   */
  @Override
  public EpoxyModel id(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  public SubstanceSelectorModelBuilder selectorText(String selectorText) {
    setSelectorText(selectorText);
    return this;
  }

  /**
   * Dumps this model's fields, followed by Epoxy's own toString.
   */
  @Override
  public String toString() {
    return "SubstanceSelectorBindingModel_{"
        + "onSelectorClicked=" + onSelectorClicked
        + ", selectorText=" + selectorText
        + ", productSet=" + productSet
        + ", validate=" + validate
        + "}"
        + super.toString();
  }
}
