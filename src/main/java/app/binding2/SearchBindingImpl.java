/*
 * Concrete binding for the search layout. mapBindings locates the root and three views by id using
 * the table built in the static block, and the constructor hands those views to SearchBinding.
 * setTrigger stores the only variable without setting a dirty bit. executeBindings writes nothing
 * to the views and only clears the pending flag that invalidateAll set, so hasPendingBindings
 * stays true until the first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intake.BindingVariables;
import app.intake.ViewIds;

public class SearchBindingImpl extends SearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(ViewIds.recyclerView, 1);
        viewIdIndex.put(ViewIds.toolbar, 2);
        viewIdIndex.put(ViewIds.searchView, 3);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;

    private long dirtyFlags = -1L;

    public SearchBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndex));
    }

    private SearchBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // The argument order differs from the slot numbers: searchView is slot 3, recyclerView
        // slot 1 and toolbar slot 2.
        super(bindingComponent, root,
                0
                , (androidx.appcompat.widget.SearchView) bindings[3]
                , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind. It keeps hasPendingBindings true until executeBindings
            // clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(
            final int variableId, @Nullable final Object variableValue
    ) {
        boolean variableSet = true;
        if (BindingVariables.trigger == variableId) {
            setTrigger((String) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTrigger(@Nullable final String trigger) {
        this.trigger = trigger;
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId
    ) {
        // No LiveData or observable field is registered (the count is 0), so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
