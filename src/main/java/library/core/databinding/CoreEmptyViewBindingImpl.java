/*
 * Concrete binding for the empty-view layout. The public constructor scans the root with
 * mapBindings into a two-slot array. The private constructor hands slot 1 to the base class as
 * emptyText and keeps slot 0 as the root FrameLayout. There are no variables or observed fields,
 * so executeBindings only clears mDirtyFlags. invalidateAll, hasPendingBindings and
 * executeBindings together track only whether a rebind is outstanding.
 */
package library.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import library.core.R;

public class CoreEmptyViewBindingImpl extends CoreEmptyViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the id empty_text to slot 1. Slot 0 holds the root, as the cast in the private
    // constructor shows.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_text, 1);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public CoreEmptyViewBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // The count 2 sizes the array: bindings[0] is the root FrameLayout and bindings[1] is the view
    // with id empty_text.
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CoreEmptyViewBindingImpl(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    super(_bindingComponent, root, 0, (TextView) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag that mapBindings read, then setRootTag marks the root with this binding.
    // invalidateAll comes last so the first rebind is scheduled only after all fields are
    // assigned.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports true for every variableId and stores nothing.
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
