/*
 * Concrete binding for the date-picker layout. The root FrameLayout sits in slot 0, and the
 * DatePicker, found by its datePicker id, sits in slot 1. setVariable accepts only BR.trigger,
 * storing the String through setTrigger, and returns false for any other id. executeBindings
 * pushes nothing to the views and only clears mDirtyFlags, which invalidateAll sets to 0x2 and
 * hasPendingBindings tests.
 */
package library.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import library.core.BR;
import library.core.R;

public class ViewDatePickerBindingImpl extends ViewDatePickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.datePicker, 1);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ViewDatePickerBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // The count 2 gives slot 0 to the root FrameLayout and slot 1 to the DatePicker.
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewDatePickerBindingImpl(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    super(_bindingComponent, root, 0, (DatePicker) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's binding tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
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
      // Any nonzero value makes hasPendingBindings true until executeBindings runs and clears it.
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
    if (BR.trigger == variableId) {
      // A null value passes the cast. A non-String value throws ClassCastException.
      setTrigger((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTrigger(@Nullable String Trigger) {
    // Assigns mTrigger only. mDirtyFlags and requestRebind are not touched, so hasPendingBindings
    // does not change because of this call.
    this.mTrigger = Trigger;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
