/*
 * Binding for a layout that declares no variables; it only maps the FrameLayout root and the
 * NumberPicker inside it. The dirty flag lets hasPendingBindings report true from invalidateAll
 * until executeBindings clears it. No binding pass writes to any view. setVariable and
 * onFieldChange return false for every input.
 */
package library.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import library.core.R;

/**
 * Binds a FrameLayout root around a NumberPicker. There are no variables.
 */
public class ViewNumberPickerBindingImpl extends ViewNumberPickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The picker is found by its id and goes to slot 1.
    sViewsWithIds.put(R.id.numberPicker, 1);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1L;

  public ViewNumberPickerBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the picker at 1.
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewNumberPickerBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    super(_bindingComponent, root, 0, (NumberPicker) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to write; clearing the flag makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
