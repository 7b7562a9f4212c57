/*
 * Binds a coordinator-layout screen that holds an EpoxyRecyclerView and a Toolbar, with no
 * variables to bind. The single dirty flag only records whether a pass is pending: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reports it. Construction maps three
 * slots, resets the root's tag and schedules that one pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public class RecyclerToolbarBinding extends BaseRecyclerToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler and the toolbar are found by view id into slots 1 and 2. Slot 0, the root,
        // is not listed here.
        sViewsWithIds.put(feature.changelog.R.id.recyclerView, 1);
        sViewsWithIds.put(feature.changelog.R.id.toolbar, 2);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    // Flag 0x1: invalidate all
    private long dirtyFlags = -1L;


    public RecyclerToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // There is nothing to write to any view, so clearing the flag is all a rebind does, and
        // afterwards hasPendingBindings returns false.
        synchronized(this) {

            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) return true;
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    private RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast into the base class's public view fields.
        super(bindingComponent, root, 0
                      ,(EpoxyRecyclerView) bindings[1]
                      ,(Toolbar) bindings[2]
      );

        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
