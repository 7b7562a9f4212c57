/*
 * Binds the form layout whose ConstraintLayout root holds two TextInputLayout and
 * TextInputEditText pairs. The four inner views have no binding tags, so they are found by
 * resource id and handed to the base class; only the root is tagged. No variables are bound:
 * setVariable returns true for any id, and executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import feature.consumption.ResourceIds;

public class TextInputFormBinding extends TextInputFormBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1;
  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    // Slots 1 to 4 follow the base constructor's order: first layout, first edit text, second
    // layout, second edit text.
    sViewsWithIds.put(ResourceIds.firstInputLayout, 1);
    sViewsWithIds.put(ResourceIds.firstInputEdit, 2);
    sViewsWithIds.put(ResourceIds.secondInputLayout, 3);
    sViewsWithIds.put(ResourceIds.secondInputEdit, 4);
  }

  public TextInputFormBinding(@Nullable DataBindingComponent localComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four id lookups.
    this(localComponent, root, ViewDataBinding.mapBindings(localComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TextInputFormBinding(DataBindingComponent localComponent, View root, Object[] bindings) {
    super(localComponent, root, 0, (TextInputLayout) bindings[1], (TextInputEditText) bindings[2], (TextInputLayout) bindings[3], (TextInputEditText) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    synchronized (this) {
      // With no variables, bit 1 is the only dirty bit and means rebind everything.
      this.mDirtyFlags = 1;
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
    // Accepts every id without storing anything, so callers never get false from this binding.
    return true;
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
