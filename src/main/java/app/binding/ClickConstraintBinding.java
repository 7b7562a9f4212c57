/*
 * Wraps a ConstraintLayout root with a TextView and a divider View found by resource id, and
 * accepts a click listener under the clickListener variable id. setClickListener only stores the
 * listener in the field from ClickTextBaseBinding: it sets no dirty bit, sends no change notice
 * and requests no rebind. executeBindings just clears the dirty flags, so binding changes no view
 * here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.consumption.BindingIds;
import feature.consumption.ResourceIds;

public class ClickConstraintBinding extends ClickTextBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1;
  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sViewsWithIds.put(ResourceIds.text, 1);
    sViewsWithIds.put(ResourceIds.divider, 2);
  }

  public ClickConstraintBinding(@Nullable DataBindingComponent localComponent, @NonNull View root) {
    this(localComponent, root, ViewDataBinding.mapBindings(localComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ClickConstraintBinding(DataBindingComponent localComponent, View root, Object[] bindings) {
    // Slots 1 and 2 come from the id lookup and go to the base class; only the root's tag is
    // cleared here.
    super(localComponent, root, 0, (TextView) bindings[1], (View) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingIds.clickListener != variableId) {
      variableSet = false;
    } else {
      setClickListener((View.OnClickListener) variable);
    }
    return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override // androidx.databinding.ViewDataBinding
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override // androidx.databinding.ViewDataBinding
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }
}
