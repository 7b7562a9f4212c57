/*
 * Binds a screen whose root CoordinatorLayout holds a recycler view and a toolbar, with no
 * bindable variables. The two child views are located by view id through sparseIndexes and handed
 * to ListToolbarBinding. executeBindings only clears the pending bit set by invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.intake.ViewIds;

public class ListScreenBinding2 extends ListToolbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIndexes = new SparseIntArray();
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    static {
        // Each entry maps a view id to its slot in the array mapBindings returns, so these views
        // are found by id rather than by a binding tag; slot 0 stays the root.
        sparseIndexes.put(ViewIds.recyclerView, 1);
        sparseIndexes.put(ViewIds.toolbar, 2);
    }

    public ListScreenBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-indexed children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sparseIndexes));
    }
    private ListScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, as there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending-change bits; invalidateAll sets the only one
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
