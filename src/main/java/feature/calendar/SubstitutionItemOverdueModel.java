/*
 * Describes an Epoxy list row for an overdue substitution event. It binds the event item and three
 * click handlers (taken, intake item and skipped) into a data-binding layout. Callers chain item,
 * the handler setters and an id, then add the model through addTo. Epoxy then fills the layout
 * with the full setDataBindingVariables, or with the diff variant when a previous model of the
 * same class is available. The item is compared by value, and handlers only by whether they are
 * set. This split decides both what counts as a change and what gets rebound.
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

public class SubstitutionItemOverdueModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SubstitutionItemOverdueModelBuilder {
  private OnModelBoundListener<SubstitutionItemOverdueModel, DataBindingEpoxyModel.DataBindingHolder> boundListener_EpoxyBoundListener;

  private OnModelUnboundListener<SubstitutionItemOverdueModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener_EpoxyUnboundListener;

  private OnModelVisibilityStateChangedListener<SubstitutionItemOverdueModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener_EpoxyVisibilityListener;

  private OnModelVisibilityChangedListener<SubstitutionItemOverdueModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener_EpoxyVisibilityListener;

  /**
   * The event bound to the layout variable item. Unlike the handlers, it is compared and hashed
   * through its own equals and hashCode.
   */
  private EventModel.SubstitutionEventModel.OverdueSubstitutionEventModel item_SubstitutionEventModel_OverdueSubstitutionEventModel;

  /**
   * Bound to onMedicineTakenClicked; like the other two handlers, it is tracked only by presence.
   */
  private View.OnClickListener onMedicineTakenClicked_OnClickListener;

  private View.OnClickListener onIntakeItemClicked_OnClickListener;

  private View.OnClickListener onMedicineSkippedClicked_OnClickListener;

  @Override
  public SubstitutionItemOverdueModel id(long id) {
    super.id(id);
    return this;
  }

  public SubstitutionItemOverdueModel idText(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SubstitutionItemOverdueModel item(EventModel.SubstitutionEventModel.OverdueSubstitutionEventModel item) {
    // onMutation precedes the write, so Epoxy's check for changes after adding sees this edit.
    onMutation();
    this.item_SubstitutionEventModel_OverdueSubstitutionEventModel = item;
    return this;
  }

  @Override
  public SubstitutionItemOverdueModel onMedicineTakenClicked(View.OnClickListener onMedicineTakenClicked) {
    onMutation();
    this.onMedicineTakenClicked_OnClickListener = onMedicineTakenClicked;
    return this;
  }

  @Override
  public SubstitutionItemOverdueModel onIntakeItemClicked(View.OnClickListener onIntakeItemClicked) {
    onMutation();
    this.onIntakeItemClicked_OnClickListener = onIntakeItemClicked;
    return this;
  }

  @Override
  public SubstitutionItemOverdueModel onMedicineSkippedClicked(
      View.OnClickListener onMedicineSkippedClicked) {
    onMutation();
    this.onMedicineSkippedClicked_OnClickListener = onMedicineSkippedClicked;
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Saves the state used by both validation calls; the item and handlers must stay fixed from
    // here until binding ends.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SubstitutionItemOverdueModel)) return false;
    if (!super.equals(o)) return false;
    SubstitutionItemOverdueModel that = (SubstitutionItemOverdueModel) o;
    // Lifecycle and click listeners count only as present or absent, while the item below is
    // compared by value.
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
    // Null-aware comparison: two null items match, and otherwise the item's equals decides. A new
    // item instance that is equal to the old one is therefore not a change.
    if (item_SubstitutionEventModel_OverdueSubstitutionEventModel != null ? !item_SubstitutionEventModel_OverdueSubstitutionEventModel.equals(that.item_SubstitutionEventModel_OverdueSubstitutionEventModel) : that.item_SubstitutionEventModel_OverdueSubstitutionEventModel != null) {
      return false;
    }
    if ((onMedicineTakenClicked_OnClickListener == null) != (that.onMedicineTakenClicked_OnClickListener == null)) {
      return false;
    }
    if ((onIntakeItemClicked_OnClickListener == null) != (that.onIntakeItemClicked_OnClickListener == null)) {
      return false;
    }
    if ((onMedicineSkippedClicked_OnClickListener == null) != (that.onMedicineSkippedClicked_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    return LayoutIds.SUBSTITUTION_ITEM_OVERDUE;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The item contributes its own hash and each listener contributes 1 or 0. Integer overflow
    // wraps silently.
    result = 31 * result + (boundListener_EpoxyBoundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener_EpoxyUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_EpoxyVisibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener_EpoxyVisibilityListener != null ? 1 : 0);
    // Example with super.hashCode() equal to 0, no lifecycle listeners, an item hash of 5 and all
    // three handlers set: 5, then 5*31+1 = 156, then 156*31+1 = 4837, then 4837*31+1 = 149948.
    result = 31 * result + (item_SubstitutionEventModel_OverdueSubstitutionEventModel != null ? item_SubstitutionEventModel_OverdueSubstitutionEventModel.hashCode() : 0);
    result = 31 * result + (onMedicineTakenClicked_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onIntakeItemClicked_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onMedicineSkippedClicked_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation",
      "rawtypes"
  })
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Each setVariable must return true, or the layout lacks that variable and an
    // IllegalStateException names it. Checks run in the order item, taken, intake, skipped, so the
    // first missing one is reported.
    if (!binding.setVariable(BindingVariables.item, item_SubstitutionEventModel_OverdueSubstitutionEventModel)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.onMedicineTakenClicked, onMedicineTakenClicked_OnClickListener)) {
      throw new IllegalStateException("The attribute onMedicineTakenClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.onIntakeItemClicked, onIntakeItemClicked_OnClickListener)) {
      throw new IllegalStateException("The attribute onIntakeItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.onMedicineSkippedClicked, onMedicineSkippedClicked_OnClickListener)) {
      throw new IllegalStateException("The attribute onMedicineSkippedClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "SubstitutionItemOverdueBindingModel_{item=" + item_SubstitutionEventModel_OverdueSubstitutionEventModel + ", onMedicineTakenClicked=" + onMedicineTakenClicked_OnClickListener + ", onIntakeItemClicked=" + onIntakeItemClicked_OnClickListener + ", onMedicineSkippedClicked=" + onMedicineSkippedClicked_OnClickListener + "}" + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {

    // Notifies the bound listener before validating, so edits made in the listener are detected.
    if (boundListener_EpoxyBoundListener != null) {
      boundListener_EpoxyBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Detects edits made after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  // Builder-typed variant of idText
  @Override
  public SubstitutionItemOverdueModelBuilder idKey(@Nullable CharSequence key) {
    // Keeps the builder return type for chaining; the id is applied by idText.
    return idText(key);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
    // The unbound listener is called only if set, and only after super.unbind completes.
    if (unboundListener_EpoxyUnboundListener != null) {
      unboundListener_EpoxyUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // With no previous model of this class, every variable is set through the checked path, which
    // can throw on a layout mismatch.
    if (!(previousModel instanceof SubstitutionItemOverdueModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SubstitutionItemOverdueModel that = (SubstitutionItemOverdueModel) previousModel;
    // The item is rebound only when it is not equal to the previous one, using the same test as
    // equals.
    if (item_SubstitutionEventModel_OverdueSubstitutionEventModel != null ? !item_SubstitutionEventModel_OverdueSubstitutionEventModel.equals(that.item_SubstitutionEventModel_OverdueSubstitutionEventModel) : that.item_SubstitutionEventModel_OverdueSubstitutionEventModel != null) {
      binding.setVariable(BindingVariables.item, item_SubstitutionEventModel_OverdueSubstitutionEventModel);
    }
    // Handlers are rebound only on a null/non-null switch, so a non-null handler replaced by
    // another non-null handler is not pushed again. setVariable results are not checked here.
    if ((this.onMedicineTakenClicked_OnClickListener == null) != (that.onMedicineTakenClicked_OnClickListener == null)) {
      binding.setVariable(BindingVariables.onMedicineTakenClicked, onMedicineTakenClicked_OnClickListener);
    }
    if ((this.onIntakeItemClicked_OnClickListener == null) != (that.onIntakeItemClicked_OnClickListener == null)) {
      binding.setVariable(BindingVariables.onIntakeItemClicked, onIntakeItemClicked_OnClickListener);
    }
    if ((this.onMedicineSkippedClicked_OnClickListener == null) != (that.onMedicineSkippedClicked_OnClickListener == null)) {
      binding.setVariable(BindingVariables.onMedicineSkippedClicked, onMedicineSkippedClicked_OnClickListener);
    }
  }
}
