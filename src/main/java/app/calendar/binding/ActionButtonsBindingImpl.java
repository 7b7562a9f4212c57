/*
 * Binds two nullable Boolean flags to the visibility of two floating action buttons in a button
 * menu. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears all bits under the object lock. It then updates only the
 * buttons whose bit, or the full-rebind bit 0x4, is set. setVariable routes untyped variable ids
 * to the same two setters.
 */
package app.calendar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import feature.calendar.BindingVariables;
import feature.calendar.CalendarIds;

import library.core.util.ViewAdapterKt;

public class ActionButtonsBindingImpl extends FabMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to their slots in the array that mapBindings builds; the five buttons found by
     * id land in slots 2 to 6, while slots 0 and 1 are not listed here.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(CalendarIds.FAB_FIFTH, 2);
        viewIdToIndex.put(CalendarIds.FAB_FOURTH, 3);
        viewIdToIndex.put(CalendarIds.FAB_THIRD, 4);
        viewIdToIndex.put(CalendarIds.FAB_SECOND, 5);
        viewIdToIndex.put(CalendarIds.FAB_FIRST, 6);
    }

    /**
     * Bit 0x1 is showPlanFab, 0x2 showManualEntryFab and 0x4 full rebind; the initial -1 marks
     * every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    @Override
    public void setSubstitutionVisible(@Nullable java.lang.Boolean ShowManualEntryFab) {
        this.showManualEntryFab = ShowManualEntryFab;
        // The lock makes the bit update atomic against executeBindings, which reads and clears the
        // whole word at once; a bit set after that snapshot survives for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.showManualEntryFab);
        super.requestRebind();
    }

    @Override
    public void setSubstitutionPlanVisible(@Nullable java.lang.Boolean ShowPlanFab) {
        this.showPlanFab = ShowPlanFab;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.showPlanFab);
        super.requestRebind();
    }

    public ActionButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven-slot array is filled from the inflated root and handed to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
    }

    private ActionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[6]
                , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
                , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[4]
                , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[2]
                , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[1]
        );
        // Clears the binding tags only on the two views this class writes to after mapping.
        this.overlay.setTag(null);
        this.substitutionPlan.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply both flags even if no setter has run; with
        // both fields still null, safeUnbox turns them into false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    /**
     * Returns false for a variable id this layout does not declare; a value of the wrong type
     * fails the Boolean cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.showPlanFab == variableId) {
            setSubstitutionPlanVisible((java.lang.Boolean) variable);
        } else if (BindingVariables.showManualEntryFab == variableId) {
            setSubstitutionVisible((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The local field count passed to the base constructor is 0, so no observed field can ever
     * trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showPlanFab = this.showPlanFab;
        java.lang.Boolean showManualEntryFab = this.showManualEntryFab;
        boolean showPlanFabGetValue = false;
        boolean showManualEntryFabGetValue = false;

        // Mask 0x5 is the showPlanFab bit 0x1 plus the full-rebind bit 0x4. For example, after
        // only setSubstitutionVisible runs the flags are 0x2, so this block is skipped and the
        // plan button keeps its last state. safeUnbox maps a null flag to false.
        if ((dirtyFlags & 0x5L) != 0) {
                showPlanFabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showPlanFab);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewAdapterKt.setVisibilityGone(this.substitutionPlan, showPlanFabGetValue);
        }
        // 0x6 is the showManualEntryFab bit 0x2 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            showManualEntryFabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showManualEntryFab);
            ViewAdapterKt.setVisibilityGone(this.substitution, showManualEntryFabGetValue);
        }
    }
}
