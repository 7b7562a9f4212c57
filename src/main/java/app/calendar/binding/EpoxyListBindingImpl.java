package app.calendar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the list layout, whose one slot is the root recycler view at index 0. With no variables,
 * ids or includes, a rebind has no view to update; it only clears the single full-rebind bit.
 */
public class EpoxyListBindingImpl extends EpoxyListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id lookups are needed because the recycler view is the root and fills slot 0.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1;

  public EpoxyListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot, holding the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private EpoxyListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
      , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[0]
      );
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
        // 1 is the only bit in use; hasPendingBindings stays true until executeBindings clears it.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Accepts any id, reports it as set and discards the value.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
