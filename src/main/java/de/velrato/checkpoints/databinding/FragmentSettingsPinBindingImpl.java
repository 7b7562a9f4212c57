/*
 * Concrete binding for the PIN settings layout. The public constructor lets mapBindings fill an
 * eleven-slot array: the root goes in slot 0, and the ten id-mapped views go in slots 1 to 10. The
 * private constructor casts each slot to its view type and passes them in slot order to the base
 * constructor. No variables exist, so the single dirty bit only tracks a pending rebind, which
 * executeBindings clears without changing any view.
 */
package de.velrato.checkpoints.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.velrato.checkpoints.R;

/**
 * Slot 0 is the root; slots 1 to 10 are the views found by id.
 */
public class FragmentSettingsPinBindingImpl extends FragmentSettingsPinBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the slot its view takes in the bindings array. The slot numbers must match
    // the casts in the private constructor; swapping two slots whose views have different types
    // makes a cast fail.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.clickOverlay, 2);
    sViewsWithIds.put(R.id.controlSwitch, 3);
    sViewsWithIds.put(R.id.group, 4);
    sViewsWithIds.put(R.id.timeoutSpinner, 5);
    sViewsWithIds.put(R.id.pinInputGroup, 6);
    sViewsWithIds.put(R.id.pinEditText, 7);
    sViewsWithIds.put(R.id.pinConfirmation, 8);
    sViewsWithIds.put(R.id.pinConfirmationEditText, 9);
    sViewsWithIds.put(R.id.pinActivation, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1;

  public FragmentSettingsPinBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: the root plus the ten views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsPinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.Spinner) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the root's marker tag before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count passed up is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Resets the flags under the lock; no view depends on a variable, so nothing else follows.
      mDirtyFlags = 0;
    }
  }
}
