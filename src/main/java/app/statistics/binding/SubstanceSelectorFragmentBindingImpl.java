/*
 * Binds the substance selector screen, which declares no variables. The constructor maps an
 * eight-slot array (the CoordinatorLayout root at 0, the scroll view at 1, the selectors at 2 to
 * 6, the toolbar at 7), passes the views on in the parent's argument order, and schedules an
 * initial pass. Rebinding just clears the single dirty bit, since there are no expressions to
 * apply.
 */
package app.statistics.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.statistics.R;
import feature.statistics.view.SubstanceSelectorView;

public class SubstanceSelectorFragmentBindingImpl extends SubstanceSelectorFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers come from this table, not from the constructor's argument order. The scroll
        // view is slot 1 but is passed as the sixth view.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.first_selector, 2);
        sViewsWithIds.put(R.id.second_selector, 3);
        sViewsWithIds.put(R.id.third_selector, 4);
        sViewsWithIds.put(R.id.fourth_selector, 5);
        sViewsWithIds.put(R.id.fifth_selector, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    /**
     * -1 reports pending work until invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public SubstanceSelectorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubstanceSelectorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Selectors are read from slots 2 to 6 in order, first to fifth. This order must match
        // both this table and the parent's parameter order.
        super(bindingComponent, root, 0
            , (SubstanceSelectorView) bindings[2]
            , (SubstanceSelectorView) bindings[3]
            , (SubstanceSelectorView) bindings[4]
            , (SubstanceSelectorView) bindings[5]
            , (SubstanceSelectorView) bindings[6]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // The root sits in slot 0 with no id entry. Its tag is cleared before setRootTag registers
        // the binding on it.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks bit 0x1 dirty and requests a rebind, so a pass is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because no variables exist to track separately.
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
        boolean variableSet = true;
            // Stores nothing and returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the bit without updating views, since the layout binds no values.
            mDirtyFlags = 0;
        }
    }
}
