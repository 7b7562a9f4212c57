/*
 * Concrete binding for the add-intake button layout. The root is the MaterialButton itself, so
 * mapBindings needs one slot and no id table. setVariable routes the BR.onAddScheduleItem id to
 * setOnAddScheduleItem and returns false for every other id. executeBindings applies nothing to
 * the button and only clears mDirtyFlags, which invalidateAll raised and hasPendingBindings reads.
 */
package library.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import library.core.BR;

public class CoreViewAddIntakeButtonBindingImpl extends CoreViewAddIntakeButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id table is needed because the only bound view is the root, which lands at index 0.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public CoreViewAddIntakeButtonBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // With a count of 1, bindings[0] is the root button passed up as addButton.
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CoreViewAddIntakeButtonBindingImpl(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    super(_bindingComponent, root, 0, (MaterialButton) bindings[0]);
    // Removes the tag mapBindings used to find the button. setRootTag then records this binding on
    // the root.
    this.addButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets 0x2 rather than 0x1. Any nonzero value makes hasPendingBindings report true until
      // executeBindings zeroes it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.onAddScheduleItem == variableId) {
      // A null value passes through the cast. An object that is not a View.OnClickListener throws
      // ClassCastException here.
      setOnAddScheduleItem((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnAddScheduleItem(@Nullable View.OnClickListener OnAddScheduleItem) {
    // Assigns the field only. It does not touch mDirtyFlags or call requestRebind, so
    // hasPendingBindings is unaffected by this call.
    this.mOnAddScheduleItem = OnAddScheduleItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
