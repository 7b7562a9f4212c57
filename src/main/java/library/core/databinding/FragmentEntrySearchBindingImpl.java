/*
 * Concrete binding for the search screen. mapBindings scans the root CoordinatorLayout into four
 * slots: 0 is the root, 1 sub_list, 2 toolbar and 3 search_view. The private constructor casts
 * these slots and passes them in the base order searchView, subList, toolbar, keeping the root as
 * mboundView0. No variables or observed fields exist, so executeBindings only resets mDirtyFlags,
 * which invalidateAll sets and hasPendingBindings reads.
 */
package library.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import library.core.R;

public class FragmentEntrySearchBindingImpl extends FragmentEntrySearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sub_list, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    // Each slot number is tied to a cast in the private constructor: 3 to SearchView, 1 to
    // EpoxyRecyclerView and 2 to Toolbar.
    sViewsWithIds.put(R.id.search_view, 3);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentEntrySearchBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // The count 4 covers the root plus the three id entries.
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentEntrySearchBindingImpl(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    super(_bindingComponent, root, 0, (SearchView) bindings[3], (EpoxyRecyclerView) bindings[1],
        (Toolbar) bindings[2]);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the root's binding tag before setRootTag records this binding on it.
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
      // Marks a rebind as pending, then requestRebind schedules executeBindings.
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
    // Reports true for any id and stores nothing.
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
