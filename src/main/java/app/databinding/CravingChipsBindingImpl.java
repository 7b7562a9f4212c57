/*
 * Binds the craving chips layout: the two setters store the listener and the item list, set a
 * dirty bit and ask for a rebind. On the next executeBindings pass the chip group is refilled from
 * both current values. All dirty bits are read and written under the instance lock, so setters and
 * a binding pass on different threads do not lose marks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.craving.BR;
import feature.craving.CravingEntryClickListener;
import feature.craving.ViewIds;
import feature.craving.category.CategoryChipBindingsKt;

import model.craving.TriggerModel;

import java.util.List;

public class CravingChipsBindingImpl extends CravingChipsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The title and divider have no binding expressions, so they are found by view id at slots 2
    // and 3. The root (slot 0) and the chip group (slot 1) are found by their binding tags, which
    // the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.title, 2);
    sViewsWithIds.put(ViewIds.divider, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the listener changed, 0x2 the list changed and 0x4 a full rebind. The field
   * starts at -1 (every bit set) until the constructor's invalidateAll sets it to 0x4.
   */
  private long dirtyFlags = -1;

  public CravingChipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CravingChipsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.chip.ChipGroup) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.chipGroup.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x4 is set, but executeBindings tests mask 0x7, so a full rebind still refills the
        // chips.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.listener maps to the craving field and BR.elements to items. Any other id returns false,
    // so the caller learns this layout has no such variable.
    if (BR.listener == variableId) {
      setCraving((CravingEntryClickListener) variable);
    }
    else if (BR.elements == variableId) {
      setItems((List<TriggerModel>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCraving(@Nullable CravingEntryClickListener Craving) {
    this.craving = Craving;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  public void setItems(@Nullable List<TriggerModel> Items) {
    this.items = Items;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.elements);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter running during this pass
      // marks a fresh bit for the next pass and its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CravingEntryClickListener Craving = this.craving;
    List<TriggerModel> Items = this.items;

    // Any change to either variable, or a full rebind, refills the chip group with both current
    // values. For example, after only setItems the flags are 0x2, and 0x2 & 0x7 is nonzero, so the
    // new list is passed along with the listener that is already stored.
    if ((dirtyFlags & 0x7L) != 0) {

      CategoryChipBindingsKt.fillTriggerCategoryEntry(this.chipGroup, Items, Craving);
    }
  }
}
