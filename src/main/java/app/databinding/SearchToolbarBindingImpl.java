/*
 * Binding for the search layout rooted in a CoordinatorLayout. It finds the search view, the
 * results recycler and the toolbar by view id and passes them to the base class in the base
 * constructor's order. setVariable accepts only BR.trigger and stores that string. Each binding
 * pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.craving.BR;
import feature.craving.ViewIds;

public class SearchToolbarBindingImpl extends SearchToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The search recycler goes into slot 1, the toolbar into slot 2 and the search view into slot
    // 3. The constructor passes slot 3 first because the base constructor takes the search view
    // first.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.searchRecyclerView, 1);
    sViewsWithIds.put(ViewIds.toolbar, 2);
    sViewsWithIds.put(ViewIds.searchView, 3);
  }

  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  private long dirtyFlags = -1;

  public SearchToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at index 0 plus the three views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SearchToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.SearchView) bindings[3]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full rebind is marked with bit 0x2.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.trigger is the only id accepted; any other id returns false.
    if (BR.trigger == variableId) {
      setTrigger((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTrigger(@Nullable String Trigger) {
    this.trigger = Trigger;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags ends the pending state that hasPendingBindings reports.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
