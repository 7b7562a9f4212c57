/*
 * Concrete binding for the list screen layout. The public constructor lets mapBindings find the
 * root coordinator layout, the Epoxy recycler view and the toolbar, passes the last two to
 * ListScreenBindingBase, and marks everything dirty. Its one variable, extraItem, is accepted
 * through setVariable and stored. executeBindings writes nothing to the views, so a rebind only
 * clears the dirty flags.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.intake.BindingVariables;
import app.intake.ViewIds;

public class ListScreenBinding extends ListScreenBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, which is why the
     * array size passed to mapBindings is 3.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(ViewIds.RECYCLER_VIEW, 1);
        viewsWithIds.put(ViewIds.TOOLBAR, 2);
    }
    
    
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll resets it to the single 0x2 bit.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ListScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    
    private ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        if (BindingVariables.extraItem == variableId) {
            setExtraItem((feature.tracking.substitution.intake.extra.SubstitutionExtraIntakeViewState) variable);
        }
        else {
            // Returning false tells the caller that this variable id does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setExtraItem(@Nullable feature.tracking.substitution.intake.extra.SubstitutionExtraIntakeViewState ExtraItem) {
        this.extraItem = ExtraItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    

}
