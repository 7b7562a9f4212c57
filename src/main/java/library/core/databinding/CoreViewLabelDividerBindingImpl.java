/*
 * Concrete binding for the label-and-divider layout. mapBindings fills a three-slot array from the
 * root ConstraintLayout: slot 0 is the root, slot 1 is label and slot 2 is divider. The private
 * constructor hands slots 2 and 1 to the base class in its divider-then-label order. There are no
 * variables, so executeBindings only resets mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads.
 */
package library.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import library.core.R;

public class CoreViewLabelDividerBindingImpl extends CoreViewLabelDividerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must agree with the casts in the private constructor, where bindings[1]
    // becomes a TextView and bindings[2] a View. Swapping them would break a cast or swap the
    // fields.
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.divider, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CoreViewLabelDividerBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // The count 3 covers the root in slot 0 plus the two id entries.
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CoreViewLabelDividerBindingImpl(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    super(_bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
