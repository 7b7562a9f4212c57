/*
 * Concrete binding for the horizontal divider. The root View is itself the divider, so mapBindings
 * gets one slot and no id table, and the constructor passes bindings[0] up as divider. With no
 * variables, executeBindings just clears mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings checks.
 */
package library.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CoreViewDividerHorizontalBindingImpl extends CoreViewDividerHorizontalBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public CoreViewDividerHorizontalBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View root) {
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CoreViewDividerHorizontalBindingImpl(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    super(_bindingComponent, root, 0, (View) bindings[0]);
    // Because the divider is the root, its binding tag is cleared and then replaced by setRootTag
    // with a reference to this binding.
    this.divider.setTag(null);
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
    boolean variableSet = true;
    // Accepts every id and reports success without storing anything.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // The constructor passes a local field count of 0, so no observable is registered and every
      // call returns false.
      default:
        return false;
    }
  }
}
