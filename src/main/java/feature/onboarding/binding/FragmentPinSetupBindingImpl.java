/*
 * Binds the PIN setup layout and hands nine views to the base binding: the constraint layout,
 * click overlay, switch, description, group, PIN input layout, the PIN and confirmation fields,
 * and the timeout spinner. The root is a ScrollView. The layout binds no variables, so rebinding
 * only resets the dirty flag.
 */
package feature.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import onboarding.R;

/**
 * Slot 0 is the root; the other slots are the views found by id.
 */
public class FragmentPinSetupBindingImpl extends bindings.PinSetupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 9 follow the argument order of the private constructor. pinEditText (7) and
    // pinConfirmationEditText (8) have the same type, so swapping their slots would still compile
    // and would silently exchange the two fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.clickOverlay, 2);
    sViewsWithIds.put(R.id.controlSwitch, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.group, 5);
    sViewsWithIds.put(R.id.pinInputLayout, 6);
    sViewsWithIds.put(R.id.pinEditText, 7);
    sViewsWithIds.put(R.id.pinConfirmationEditText, 8);
    sViewsWithIds.put(R.id.timeoutSpinner, 9);
  }

  private long mDirtyFlags = -1;

  public FragmentPinSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root plus nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentPinSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout. A mismatch throws ClassCastException here,
    // and an id missing from the layout leaves its slot null.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (android.widget.Spinner) bindings[9]
        );
    ((android.widget.ScrollView) bindings[0]).setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, since nothing observable is bound.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
