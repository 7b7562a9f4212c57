/*
 * Describes an Epoxy list row for a skipped substitution event. It binds the event item and one
 * intake-item click handler into a data-binding layout. Callers set these through chained builder
 * calls and an id, then add the model with addTo. Epoxy then either binds both variables in full
 * or, given a previous model of the same class, rebinds only what differs. The item is compared by
 * value and the handler only by presence. The hash built from these fields is what Epoxy checks to
 * confirm the model stayed unchanged between being added and being bound.
 */
package feature.calendar;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class SubstitutionItemSkippedModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SubstitutionItemSkippedModelBuilder {
  private OnModelBoundListener<SubstitutionItemSkippedModel, DataBindingEpoxyModel.DataBindingHolder> boundListener_EpoxyBoundListener;

  private OnModelUnboundListener<SubstitutionItemSkippedModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener_EpoxyUnboundListener;

  private OnModelVisibilityStateChangedListener<SubstitutionItemSkippedModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener_EpoxyVisibilityListener;

  private OnModelVisibilityChangedListener<SubstitutionItemSkippedModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener_EpoxyVisibilityListener;

  /**
   * The event passed to the layout variable item; its equals and hashCode take part in equality,
   * hashing and diff rebinding.
   */
  private EventModel.SubstitutionEventModel.SkippedSubstitutionEventModel item_SubstitutionEventModel_SkippedSubstitutionEventModel;

  /**
   * Passed to onIntakeItemClicked; only whether it is null matters for equality.
   */
  private View.OnClickListener onIntakeItemClicked_OnClickListener;

  @Override
  public SubstitutionItemSkippedModel id(long id) {
    super.id(id);
    return this;
  }

  public SubstitutionItemSkippedModel idText(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SubstitutionItemSkippedModel item(EventModel.SubstitutionEventModel.SkippedSubstitutionEventModel item) {
    // onMutation runs first so Epoxy can check the change before the item field is replaced.
    onMutation();
    this.item_SubstitutionEventModel_SkippedSubstitutionEventModel = item;
    return this;
  }

  @Override
  public SubstitutionItemSkippedModel onIntakeItemClicked(View.OnClickListener onIntakeItemClicked) {
    onMutation();
    this.onIntakeItemClicked_OnClickListener = onIntakeItemClicked;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the state later validated in handlePreBind and handlePostBind, so both setters
    // belong before addTo.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SubstitutionItemSkippedModel)) return false;
    if (!super.equals(o)) return false;
    SubstitutionItemSkippedModel that = (SubstitutionItemSkippedModel) o;
    // The four lifecycle listeners are each compared only by whether they are set.
    if ((boundListener_EpoxyBoundListener == null) != (that.boundListener_EpoxyBoundListener == null)) {
      return false;
    }
    if ((unboundListener_EpoxyUnboundListener == null) != (that.unboundListener_EpoxyUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener_EpoxyVisibilityListener == null) != (that.visibilityStateListener_EpoxyVisibilityListener == null)) {
      return false;
    }
    if ((visibilityListener_EpoxyVisibilityListener == null) != (that.visibilityListener_EpoxyVisibilityListener == null)) {
      return false;
    }
    // Null-safe item comparison: both null match, and otherwise the item's equals decides.
    if (item_SubstitutionEventModel_SkippedSubstitutionEventModel != null ? !item_SubstitutionEventModel_SkippedSubstitutionEventModel.equals(that.item_SubstitutionEventModel_SkippedSubstitutionEventModel) : that.item_SubstitutionEventModel_SkippedSubstitutionEventModel != null) {
      return false;
    }
    // Two different non-null intake handlers compare equal, so swapping handlers is not seen as a
    // change.
    if ((onIntakeItemClicked_OnClickListener == null) != (that.onIntakeItemClicked_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    return LayoutIds.SUBSTITUTION_ITEM_SKIPPED;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0 and the item adds its own hash. Example with super.hashCode() equal to
    // 0, no lifecycle listeners, an item hash of 5 and the intake handler set: 0*31+5 = 5, then
    // 5*31+1 = 156.
    result = 31 * result + (boundListener_EpoxyBoundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener_EpoxyUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_EpoxyVisibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener_EpoxyVisibilityListener != null ? 1 : 0);
    result = 31 * result + (item_SubstitutionEventModel_SkippedSubstitutionEventModel != null ? item_SubstitutionEventModel_SkippedSubstitutionEventModel.hashCode() : 0);
    result = 31 * result + (onIntakeItemClicked_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation",
      "rawtypes"
  })
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false if the layout has no such variable, which causes an
    // IllegalStateException. The item is checked before the handler.
    if (!binding.setVariable(BindingVariables.item, item_SubstitutionEventModel_SkippedSubstitutionEventModel)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.onIntakeItemClicked, onIntakeItemClicked_OnClickListener)) {
      throw new IllegalStateException("The attribute onIntakeItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "SubstitutionItemSkippedBindingModel_{item=" + item_SubstitutionEventModel_SkippedSubstitutionEventModel + ", onIntakeItemClicked=" + onIntakeItemClicked_OnClickListener + "}" + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {

    // The bound listener runs before the state check, so a listener that edits the model fails
    // validation.
    if (boundListener_EpoxyBoundListener != null) {
      boundListener_EpoxyBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Fails if any field changed after addTo and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  // Builder-typed variant of idText
  @Override
  public SubstitutionItemSkippedModelBuilder idKey(@Nullable CharSequence key) {
    return idText(key);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
    // The unbound listener runs only when set, and only after super.unbind.
    if (unboundListener_EpoxyUnboundListener != null) {
      unboundListener_EpoxyUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // A null previous model or one of another class falls back to the checked full bind of both
    // variables.
    if (!(previousModel instanceof SubstitutionItemSkippedModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SubstitutionItemSkippedModel that = (SubstitutionItemSkippedModel) previousModel;
    // The item is rebound only if it is not equal to the previous model's item, using the same
    // rule as equals.
    if (item_SubstitutionEventModel_SkippedSubstitutionEventModel != null ? !item_SubstitutionEventModel_SkippedSubstitutionEventModel.equals(that.item_SubstitutionEventModel_SkippedSubstitutionEventModel) : that.item_SubstitutionEventModel_SkippedSubstitutionEventModel != null) {
      binding.setVariable(BindingVariables.item, item_SubstitutionEventModel_SkippedSubstitutionEventModel);
    }
    // The handler is rebound only when it switches between null and non-null, and the setVariable
    // result is ignored here.
    if ((this.onIntakeItemClicked_OnClickListener == null) != (that.onIntakeItemClicked_OnClickListener == null)) {
      binding.setVariable(BindingVariables.onIntakeItemClicked, onIntakeItemClicked_OnClickListener);
    }
  }
}
