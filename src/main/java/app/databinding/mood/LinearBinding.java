/*
 * Wraps a single linear layout that has no bound variables. mapBindings finds only the root in
 * slot 0. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears the
 * flags, so hasPendingBindings stays true until the first pass.
 */
package app.databinding.mood;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearBinding extends LinearBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Null because the only view, the root, is found by its binding tag.
   */
  private static final SparseIntArray viewIdMap = null;

  private long dirtyFlags = -1;

  @NonNull
  private final LinearLayout container;

  public LinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {

    synchronized (this) {

      // There are no views to update; clearing the flags is the whole pass.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {

    synchronized (this) {

      // This bit only marks a pass as pending; executeBindings never tests it.
      this.dirtyFlags = 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {

    boolean variableSet = true;

    return variableSet;
  }

  private LinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    super(bindingComponent, root, 0);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.setRootTag(root);

    // Leaves a pass pending so hasPendingBindings reports true until it runs.
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    return false;
  }
}
