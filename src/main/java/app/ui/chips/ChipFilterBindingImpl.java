/*
 * Concrete binding for the chip filter layout that only finds views. mapBindings fills a 15-slot
 * array, the slots go to the parent constructor, and the rebind cycle runs without writing to any
 * view. invalidateAll sets mDirtyFlags and executeBindings clears it, both under the instance
 * lock, so hasPendingBindings turns false after the first pass.
 */
package app.ui.chips;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import res.ViewIds;

public class ChipFilterBindingImpl extends ChipFilterBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids to slots 1 through 14. Slot 0 holds the root, which the constructor reads back
     * as rootLayout.
     */
    @Nullable
    private final static SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(ViewIds.inputLayout, 1);
        VIEW_IDS.put(ViewIds.emptyText, 2);
        VIEW_IDS.put(ViewIds.chipScroll, 3);
        VIEW_IDS.put(ViewIds.chipGroup, 4);
        VIEW_IDS.put(ViewIds.chipTwo, 5);
        VIEW_IDS.put(ViewIds.chipSix, 6);
        VIEW_IDS.put(ViewIds.chipSeven, 7);
        VIEW_IDS.put(ViewIds.chipFive, 8);
        VIEW_IDS.put(ViewIds.chipOne, 9);
        VIEW_IDS.put(ViewIds.chipThree, 10);
        VIEW_IDS.put(ViewIds.chipFour, 11);
        VIEW_IDS.put(ViewIds.resultCount, 12);
        VIEW_IDS.put(ViewIds.applyButton, 13);
        VIEW_IDS.put(ViewIds.toolbar, 14);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Starts at -1 so the binding reports pending work until executeBindings first runs. After
     * that, the only bit ever set is 0x1, by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ChipFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover the root plus the fourteen mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    private ChipFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (Chip) bindings[9]
              , (Chip) bindings[5]
              , (Chip) bindings[10]
              , (Chip) bindings[11]
              , (Chip) bindings[8]
              , (Chip) bindings[6]
              , (Chip) bindings[7]
              , (TextInputLayout) bindings[1]
              , (TextView) bindings[2]
              , (MaterialButton) bindings[13]
              , (TextView) bindings[12]
              , (Toolbar) bindings[14]
              , (ChipGroup) bindings[4]
              , (HorizontalScrollView) bindings[3]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (localFieldCount is 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // this layout has no bound expressions; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
