/*
 * Wraps a coordinator layout containing an EpoxyRecyclerView and a Toolbar, found by their ids and
 * exposed as recyclerView and toolbar through the base class. It holds no bindable variables.
 * invalidateAll sets bit 1 so hasPendingBindings reports work, and executeBindings just clears it.
 */
package app.databinding.mood;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import feature.mood.MoodNavIds;

public class CoordinatorRecyclerBinding extends RecyclerToolbarBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Indices 1 and 2 must match the casts to EpoxyRecyclerView and Toolbar in the
        // constructor. Index 0 is the root, hence the array size of 3 below.
        viewsWithIds.put(MoodNavIds.recyclerView, 1);
        viewsWithIds.put(MoodNavIds.toolbar, 2);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1L;

    public CoordinatorRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, includedLayouts, viewsWithIds));
    }

    private CoordinatorRecyclerBinding(DataBindingComponent bindingComponent, View rootView, @NonNull Object[] bindings) {
        super(bindingComponent, rootView, 0, (EpoxyRecyclerView) bindings[1], (Toolbar) bindings[2]);

        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The root is the only view whose tag is cleared; the two children are located by id
        // through viewsWithIds.
        rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // With no variables, every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
