/*
 * Describes a header row for a list that shows a product string. A controller sets the product and
 * an id through chained setters and adds the model; addTo records its hashCode, and handlePreBind
 * and handlePostBind use it to reject any later change. Binding passes product to the layout from
 * getDefaultLayout. A full bind throws if the layout lacks that variable; a rebind over an earlier
 * model of this class sets it only when the string differs.
 */
package app.intake;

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
public class IntakeSubstituteHeaderBindingModel extends DataBindingEpoxyModel implements
    GeneratedModel<DataBindingHolder>,
    IntakeSubstituteHeaderModelBuilder {

  /**
   * Compared with String.equals, so the comparison is case-sensitive and exact; null is a value of
   * its own.
   */
  private String product;

  /**
   * Optional lifecycle callbacks; only whether each is set affects equals and hashCode.
   */
  private OnModelBoundListener<IntakeSubstituteHeaderBindingModel, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<IntakeSubstituteHeaderBindingModel, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<IntakeSubstituteHeaderBindingModel, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<IntakeSubstituteHeaderBindingModel, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public IntakeSubstituteHeaderBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Derives the Epoxy id from a key; idString calls this and returns the builder type.
   */
  public IntakeSubstituteHeaderBindingModel idWithKey(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public IntakeSubstituteHeaderModelBuilder idString(@Nullable CharSequence key) {
    return idWithKey(key);
  }

  @Override
  public IntakeSubstituteHeaderBindingModel product(String product) {
    // Precedes the assignment so the base class can refuse edits to a model already added to a
    // controller.
    onMutation();
    this.product = product;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    // The stored hashCode becomes the reference that later state checks compare with.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof IntakeSubstituteHeaderBindingModel)) return false;
    // The base class's fields are checked first, then listener nullness and product.
    if (!super.equals(o)) return false;
    IntakeSubstituteHeaderBindingModel that = (IntakeSubstituteHeaderBindingModel) o;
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
    // Two nulls match, null against a string does not, and otherwise String.equals decides.
    if (product != null ? !product.equals(that.product) : that.product != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The layout bound here must declare a product variable.
    return LayoutIds.intake_substitute_header;
  }

  @Override
  public int hashCode() {
    // Example with a base hash of 0, no listeners and product "ab": the listener steps keep 0,
    // then "ab".hashCode() is 97*31+98 = 3105, so the result is 3105.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (product != null ? product.hashCode() : 0);
    return _result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false return means the layout has no product variable, and the exception reports it at the
    // first full bind.
    if (!binding.setVariable(BR.product, product)) {
      throw new IllegalStateException("The attribute product was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "IntakeSubstituteHeaderBindingModel_{"
    + "product=" + product
    + "}"
    + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    // The callback runs before the check, so changes it makes to this model are caught.
    OnModelBoundListener<IntakeSubstituteHeaderBindingModel, DataBindingHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eh, DataBindingHolder holder, final int i) {
    // Fails before binding if product or an id changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
    OnModelUnboundListener<IntakeSubstituteHeaderBindingModel, DataBindingHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // No earlier model of this class leaves nothing to diff, so every variable is set and checked.
    if (!(previouslyBoundModel instanceof IntakeSubstituteHeaderBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    IntakeSubstituteHeaderBindingModel that = (IntakeSubstituteHeaderBindingModel) previouslyBoundModel;
    // Example: "ab" after "ab" is skipped, while "ab" after "Ab" or after null is set again.
    if (product != null ? !product.equals(that.product) : that.product != null) {
      binding.setVariable(BR.product, product);
    }
  }
}
