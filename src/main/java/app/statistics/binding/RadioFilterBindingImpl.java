/*
 * Binds the fragment_export layout, which has no variables. The constructor fills a 21-slot array
 * with the root CoordinatorLayout and the 20 views listed in sViewsWithIds, passes them to
 * RadioFilterBinding and marks the binding dirty. With nothing to bind, executeBindings only
 * clears the dirty flags, so the single bit set by invalidateAll just reports pending work until
 * the first pass.
 */
package app.statistics.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RadioFilterBindingImpl extends RadioFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 20 in the bindings array; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(feature.statistics.R.id.summary_text, 1);
        sViewsWithIds.put(feature.statistics.R.id.option_group, 2);
        sViewsWithIds.put(feature.statistics.R.id.allDataRadioButton, 3);
        sViewsWithIds.put(feature.statistics.R.id.dateRangeRadioButton, 4);
        sViewsWithIds.put(feature.statistics.R.id.allTimeRadioButton, 5);
        sViewsWithIds.put(feature.statistics.R.id.consumptionRadioButton, 6);
        sViewsWithIds.put(feature.statistics.R.id.moodRadioButton, 7);
        sViewsWithIds.put(feature.statistics.R.id.footer_text, 8);
        sViewsWithIds.put(feature.statistics.R.id.secondary_option_group, 9);
        sViewsWithIds.put(feature.statistics.R.id.cravingRadioButton, 10);
        sViewsWithIds.put(feature.statistics.R.id.substitutionRadioButton, 11);
        sViewsWithIds.put(feature.statistics.R.id.apply_button, 12);
        sViewsWithIds.put(feature.statistics.R.id.subtitle_text, 13);
        sViewsWithIds.put(feature.statistics.R.id.hint_text, 14);
        sViewsWithIds.put(feature.statistics.R.id.header_text, 15);
        sViewsWithIds.put(feature.statistics.R.id.empty_text, 16);
        sViewsWithIds.put(feature.statistics.R.id.top_barrier, 17);
        sViewsWithIds.put(feature.statistics.R.id.bottom_barrier, 18);
        sViewsWithIds.put(feature.statistics.R.id.reset_button, 19);
        sViewsWithIds.put(feature.statistics.R.id.toolbar, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // set until the first binding pass has run
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RadioFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover the root at 0 and the highest mapped index, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RadioFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the base constructor parameter at the same position. For example, slot
        // 3 becomes radioOption1 and slot 10 becomes radioOption2, so reordering either list
        // assigns the wrong view without a compile error.
        super(bindingComponent, root, 0
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[10]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[7]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[6]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            );
        // Only the root carries a tag to clear; every other view was found by id.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the single 0x1 bit so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Becomes false after the first executeBindings pass and true again only after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and returns true without storing the value or requesting a rebind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass; no views are updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
