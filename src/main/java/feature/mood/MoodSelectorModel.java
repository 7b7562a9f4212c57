/*
 * Models one row of an Epoxy list that binds a MoodItem and a ChipGroup checked-change listener
 * into a data-binding layout. Setters call onMutation before writing, and addTo stores the model's
 * hash code. With Epoxy's debug validation on, the pre-bind and post-bind hooks compare the
 * current hash with that stored one, so changes made after adding are reported as errors. equals
 * and hashCode also drive Epoxy's diffing. When a view is rebound over an earlier
 * MoodSelectorModel, only the variables whose compared state differs are pushed again.
 */
package feature.mood;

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
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.google.android.material.chip.ChipGroup;

import app.ui.mood.MoodItem;

public class MoodSelectorModel 
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, MoodSelectorModelBuilder {

  /**
   * These four lifecycle listener fields affect equals and hashCode only through whether each is
   * null. In this class, only the bound and unbound listeners are ever invoked, from
   * handlePostBind and unbind.
   */
  private OnModelBoundListener<MoodSelectorModel, DataBindingHolder> onModelBound_epoxyGeneratedModelFieldOnBind;
  private OnModelUnboundListener<MoodSelectorModel, DataBindingHolder> onModelUnbound_epoxyGeneratedModelFieldOnUnbind;
  private OnModelVisibilityChangedListener<MoodSelectorModel, DataBindingHolder> onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged;
  private OnModelVisibilityStateChangedListener<MoodSelectorModel, DataBindingHolder> onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged;

  /**
   * Passed to the layout as the onCheckedChanged variable. It is compared by null-ness only, so
   * two models holding different non-null listeners still count as equal.
   */
  private ChipGroup.OnCheckedChangeListener onCheckedChanged;

  /**
   * The only field compared by value, through MoodItem.equals and hashCode. Those two methods
   * therefore decide whether Epoxy sees the row as changed and rebinds item.
   */
  private MoodItem item;

  public MoodSelectorModel() {
  }

  /**
   * Overridden only to narrow the return type, so id calls chain with the setters of this class.
   */
  @Override
  public MoodSelectorModel id(long id) {
    super.id(id);
    return this;
  }


/**
 * Hashes the text into Epoxy's numeric id through the base id(CharSequence). The same text
 * therefore always gives the same id.
 */
public MoodSelectorModel setIdText(@Nullable CharSequence key) {
        super.id(key);
        return this;
     }
  @Override
  public MoodSelectorModel setItem(MoodItem item) {
    // onMutation runs before the write so that Epoxy can flag a change to a model that was already
    // added to a controller.
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public MoodSelectorModel setOnCheckedChanged(
      ChipGroup.OnCheckedChangeListener onCheckedChanged) {
    onMutation();
    this.onCheckedChanged = onCheckedChanged;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Once the model is in the controller, addWithDebugValidation stores its hash code. Later
    // validation calls compare against that stored value.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof MoodSelectorModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MoodSelectorModel that = (MoodSelectorModel) o;
    // Each listener check passes when both sides are null or both are non-null. Which instance is
    // held does not matter.
    if ((onModelBound_epoxyGeneratedModelFieldOnBind == null) != (that.onModelBound_epoxyGeneratedModelFieldOnBind == null)) {
      return false;
    }
    if ((onModelUnbound_epoxyGeneratedModelFieldOnUnbind == null) != (that.onModelUnbound_epoxyGeneratedModelFieldOnUnbind == null)) {
      return false;
    }
    if ((onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged == null) != (that.onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged == null)) {
      return false;
    }
    if ((onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged == null) != (that.onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged == null)) {
      return false;
    }
    if ((onCheckedChanged == null) != (that.onCheckedChanged == null)) {
      return false;
    }
    // Null-safe comparison: item matches when both are null or when item.equals(that.item) is
    // true.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout Epoxy inflates for this row. Its binding must declare onCheckedChanged and item, or
    // the full setDataBindingVariables throws.
    return LayoutIds.mood_selector;
  }

  @Override
  public int hashCode() {
    // Each part folds in as 31 * result + part, with int overflow wrapping. Each listener adds 1
    // when set and 0 when null, and item adds its own hash. Example: base hash 0, only
    // onCheckedChanged set, item null: the steps give 0, 0, 0, 0, 1, then 31. This value is what
    // the stored-hash check compares.
    int result = super.hashCode();result = 31 * result + (onModelBound_epoxyGeneratedModelFieldOnBind != null ? 1 : 0);result = 31 * result + (onModelUnbound_epoxyGeneratedModelFieldOnUnbind != null ? 1 : 0);result = 31 * result + (onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged != null ? 1 : 0);result = 31 * result + (onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged != null ? 1 : 0);result = 31 * result + (onCheckedChanged != null ? 1 : 0);result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout lacks that variable, and that is turned into an
    // IllegalStateException. Because onCheckedChanged is set first, a missing onCheckedChanged
    // variable stops item from being set at all.
    if (!dataBinding.setVariable(BindingVariables.onCheckedChanged, onCheckedChanged)) {
      throw new IllegalStateException("The attribute onCheckedChanged was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BindingVariables.item, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel previouslyBoundModel) {
    // A null previous model or one of another type fails instanceof, so every variable is set.
    if (!(previouslyBoundModel instanceof MoodSelectorModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    MoodSelectorModel that = (MoodSelectorModel) previouslyBoundModel;
    // Pushes only differences that equals would also see: the listener when its null-ness differs,
    // the item when it is not equal. A swap between two non-null listeners therefore leaves the
    // earlier one on the binding.
    if ((onCheckedChanged == null) != (that.onCheckedChanged == null)) {
      dataBinding.setVariable(BindingVariables.onCheckedChanged, onCheckedChanged);
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      dataBinding.setVariable(BindingVariables.item, item);
    }
  }

  @Override
  public String toString() {
    // Debug text listing both bound fields, followed by the base model's own description.
    return "MoodSelectorBindingModel_{"
        + "onCheckedChanged=" + onCheckedChanged
        + ", "
        + "item=" + item
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The bound listener runs before validation, so any change it makes to the model is caught by
    // the hash comparison that follows.
    if (onModelBound_epoxyGeneratedModelFieldOnBind != null) {
      onModelBound_epoxyGeneratedModelFieldOnBind.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph,
      final DataBindingHolder holder, final int position) {
    // Catches changes made between addTo and binding by comparing the current hash with the one
    // stored in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public MoodSelectorModelBuilder idText(@Nullable CharSequence c){
        return setIdText(c);
      }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first, then the unbound listener is notified if one is set.
    super.unbind(holder);
    if (onModelUnbound_epoxyGeneratedModelFieldOnUnbind != null) {
      onModelUnbound_epoxyGeneratedModelFieldOnUnbind.onModelUnbound(this, holder);
    }

  }


}
