/*
 * Models an Epoxy list row whose data-binding layout receives five values: an Integer, a click
 * listener, a String and two Booleans. A controller chains the setters and an id, then calls
 * addTo. Epoxy compares models with equals and hashCode to decide on rebinding, and
 * setDataBindingVariables pushes the values either in full or only those that differ from a
 * previous model of this class. The hash recorded at add time is checked again before and after
 * each bind, so every field must stay fixed once the model is added.
 */
package app.intake;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SubstitutionSelectorBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SubstitutionSelectorModelBuilder {
  private OnModelBoundListener<SubstitutionSelectorBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<SubstitutionSelectorBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<SubstitutionSelectorBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SubstitutionSelectorBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;
  /**
   * Boxed types allow null, so predicate and validate can each be true, false or null, and all
   * three values reach the layout unchanged.
   */
  private Integer headlineRes;
  private View.OnClickListener onSelectorClicked;
  private String selectorText;
  private Boolean predicate;
  private Boolean validate;

  @Override
  public SubstitutionSelectorBindingModel setHeadlineRes(Integer headlineRes) {
    // onMutation precedes every write here, so a rejected change never reaches the field.
    onMutation();
    this.headlineRes = headlineRes;
    return this;
  }

  @Override
  public SubstitutionSelectorBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public SubstitutionSelectorBindingModel setIdText(@Nullable CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public SubstitutionSelectorBindingModel setOnSelectorClicked(
      View.OnClickListener onSelectorClicked) {
    // Only whether a click listener is set affects equality and partial rebinding, not which
    // listener it is.
    onMutation();
    this.onSelectorClicked = onSelectorClicked;
    return this;
  }

  @Override
  public SubstitutionSelectorBindingModel setPredicate(Boolean predicate) {
    onMutation();
    this.predicate = predicate;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Registers the controller so Epoxy can later detect changes made after adding.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public SubstitutionSelectorBindingModel setSelectorText(String selectorText) {
    onMutation();
    this.selectorText = selectorText;
    return this;
  }

  @Override
  public SubstitutionSelectorBindingModel setValidate(Boolean validate) {
    onMutation();
    this.validate = validate;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SubstitutionSelectorBindingModel)) return false;
    if (!super.equals(o)) return false;
    SubstitutionSelectorBindingModel that = (SubstitutionSelectorBindingModel) o;
    // Listener fields are compared by presence only, matching how hashCode folds them in.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
    // Each value field uses a null-safe comparison: two nulls are equal, and a null against a
    // value is a difference.
    if (headlineRes != null ? !headlineRes.equals(that.headlineRes) : that.headlineRes != null) return false;
    // The click listener is compared by presence only; two models with different non-null
    // listeners still count as equal.
    if ((onSelectorClicked == null) != (that.onSelectorClicked == null)) return false;
    if (selectorText != null ? !selectorText.equals(that.selectorText) : that.selectorText != null) return false;
    if (predicate != null ? !predicate.equals(that.predicate) : that.predicate != null) return false;
    if (validate != null ? !validate.equals(that.validate) : that.validate != null) return false;
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return LayoutIds.SUBSTITUTION_SELECTOR;
  }

  @Override
  public int hashCode() {
    // For example, with super hash 0, no listeners, headlineRes null, no click listener,
    // selectorText null, predicate TRUE and validate null, the predicate step gives 31*0+1231 =
    // 1231 and the validate step gives 31*1231 = 38161.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (headlineRes != null ? headlineRes.hashCode() : 0);
    result = 31 * result + (onSelectorClicked != null ? 1 : 0);
    result = 31 * result + (selectorText != null ? selectorText.hashCode() : 0);
    result = 31 * result + (predicate != null ? predicate.hashCode() : 0);
    result = 31 * result + (validate != null ? validate.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Variables are set in order, and the first one the layout lacks throws, leaving the later
    // ones unset.
    if (!binding.setVariable(BindingVariables.HEADLINE_RES, headlineRes)) {
      throw new IllegalStateException("The attribute headlineRes was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.ON_SELECTOR_CLICKED, onSelectorClicked)) {
      throw new IllegalStateException("The attribute onSelectorClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.SELECTOR_TEXT, selectorText)) {
      throw new IllegalStateException("The attribute selectorText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.PREDICATE, predicate)) {
      throw new IllegalStateException("The attribute predicate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.VALIDATE, validate)) {
      throw new IllegalStateException("The attribute validate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "SubstitutionSelectorBindingModel_{" +
            "headlineRes=" + headlineRes +
            ", onSelectorClicked=" + onSelectorClicked +
            ", selectorText=" + selectorText +
            ", predicate=" + predicate +
            ", validate=" + validate +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The listener runs before the check, so a listener that changes this model makes the check
    // throw.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Throws if any setter ran between addTo and this bind, detected as a hash mismatch.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SubstitutionSelectorModelBuilder withIdText(@Nullable CharSequence id) {
    // Returns this same model after setting an id that Epoxy derives from the text.
    return setIdText(id);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Base unbind runs before the unbound listener is notified.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // Without a previous model of this class, every variable is bound, with the missing-variable
    // checks.
    if (!(previousModel instanceof SubstitutionSelectorBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SubstitutionSelectorBindingModel that = (SubstitutionSelectorBindingModel) previousModel;
    // Each value is compared on its own, so one changed field triggers just one setVariable call,
    // e.g. a new selectorText alone rebinds only SELECTOR_TEXT.
    if (headlineRes != null ? !headlineRes.equals(that.headlineRes) : that.headlineRes != null) {
      binding.setVariable(BindingVariables.HEADLINE_RES, headlineRes);
    }
    // The listener is rebound only when it appears or disappears, mirroring equals.
    if ((onSelectorClicked == null) != (that.onSelectorClicked == null)) {
      binding.setVariable(BindingVariables.ON_SELECTOR_CLICKED, onSelectorClicked);
    }
    if (selectorText != null ? !selectorText.equals(that.selectorText) : that.selectorText != null) {
      binding.setVariable(BindingVariables.SELECTOR_TEXT, selectorText);
    }
    if (predicate != null ? !predicate.equals(that.predicate) : that.predicate != null) {
      binding.setVariable(BindingVariables.PREDICATE, predicate);
    }
    if (validate != null ? !validate.equals(that.validate) : that.validate != null) {
      binding.setVariable(BindingVariables.VALIDATE, validate);
    }
  }
}
