/*
 * Binds the chart card layout. At construction it maps the layout's views into a 21-slot array,
 * hands them to ChartBindingBase and marks the binding for a first pass. The three setters, also
 * reachable by BR id through setVariable, store a Boolean, set one dirty bit and request a rebind.
 * executeBindings then takes and clears the dirty bits under the object lock and applies only the
 * flags whose bit, or the invalidateAll bit, is set: 0x1 drives iconImage, 0x2 lineChart, 0x4
 * pieChart, and 0x8 forces all three.
 */
package app.statistics.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChartBindingImpl extends ChartBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 3 (root layout, pieChart,
     * lineChart, iconImage) are not listed here and are found by their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(feature.statistics.R.id.divider_top, 4);
        sViewsWithIds.put(feature.statistics.R.id.caption_text, 5);
        sViewsWithIds.put(feature.statistics.R.id.footer_barrier, 6);
        sViewsWithIds.put(feature.statistics.R.id.secondary_button, 7);
        sViewsWithIds.put(feature.statistics.R.id.action_button, 8);
        sViewsWithIds.put(feature.statistics.R.id.title_text, 9);
        sViewsWithIds.put(feature.statistics.R.id.divider_bottom, 10);
        sViewsWithIds.put(feature.statistics.R.id.value_text, 11);
        sViewsWithIds.put(feature.statistics.R.id.chip_scroll, 12);
        sViewsWithIds.put(feature.statistics.R.id.chip_group, 13);
        sViewsWithIds.put(feature.statistics.R.id.chip_first, 14);
        sViewsWithIds.put(feature.statistics.R.id.chip_fourth, 15);
        sViewsWithIds.put(feature.statistics.R.id.chip_second, 16);
        sViewsWithIds.put(feature.statistics.R.id.chip_third, 17);
        sViewsWithIds.put(feature.statistics.R.id.content_barrier, 18);
        sViewsWithIds.put(feature.statistics.R.id.recycler_view, 19);
        sViewsWithIds.put(feature.statistics.R.id.content_group, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // one dirty bit per variable plus one for invalidateAll; everything starts dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 21 slots, indexes 0 to 20, matching the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick array slots in the base constructor's parameter order, so each index must
        // match both the layout and the parameter it feeds; for example, slot 14 becomes chipFirst
        // and slot 3 becomes iconImage.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.chip.ChipGroup) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[16]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[19]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (com.github.mikephil.charting.charts.PieChart) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // These four views were located through their tags; the tags are cleared once the
        // references are held.
        this.iconImage.setTag(null);
        this.lineChart.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pieChart.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Replaces the all-ones initial value with just the 0x8 bit, which is enough because every
        // update mask in executeBindings includes 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any pending variable bits. This is harmless because
        // 0x8 alone makes executeBindings refresh all three views.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass clears the flags, and
            // true again after any setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the three BR ids to the three setters; any other id returns false and leaves state
        // untouched. A non-Boolean value for a matching id fails the cast with ClassCastException,
        // while null is accepted and later treated as false.
        if (feature.statistics.BR.iconGone == variableId) {
            setFirstGone((Boolean) variable);
        }
        else if (feature.statistics.BR.lineChartGone == variableId) {
            setSecondGone((Boolean) variable);
        }
        else if (feature.statistics.BR.pieChartGone == variableId) {
            setThirdGone((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstGone(@Nullable Boolean FirstGone) {
        // The field is written before the dirty bit is set, so a pass that sees the bit reads the
        // new value.
        this.firstGone = FirstGone;
        synchronized(this) {
            // OR keeps bits already set by other setters, so several changes made before one pass
            // are applied together.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under the iconGone id, the same id that setVariable routes
        // here.
        notifyPropertyChanged(feature.statistics.BR.iconGone);
        super.requestRebind();
    }
    @Override
    public void setSecondGone(@Nullable Boolean SecondGone) {
        this.secondGone = SecondGone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(feature.statistics.BR.lineChartGone);
        super.requestRebind();
    }
    @Override
    public void setThirdGone(@Nullable Boolean ThirdGone) {
        this.thirdGone = ThirdGone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(feature.statistics.BR.pieChartGone);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs after this point sets its bit
        // again and requests a new pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean firstGone = this.firstGone;
        java.lang.Boolean secondGone = this.secondGone;
        java.lang.Boolean thirdGone = this.thirdGone;
        boolean firstGoneGetValue = false;
        boolean secondGoneGetValue = false;
        boolean thirdGoneGetValue = false;

        // Each mask pairs one variable bit with 0x8. After setSecondGone alone, dirtyFlags is 0x2:
        // masks 0x9 and 0xc test zero, so only lineChart is updated. After invalidateAll (0x8),
        // all three masks match.
        if ((dirtyFlags & 0x9L) != 0) {
                // safeUnbox turns a null Boolean into false.
                firstGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(firstGone);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                secondGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(secondGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                thirdGoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(thirdGone);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The unboxed flag is handed to setVisibilityGone only for views whose mask matched;
            // the other views keep their current state.
            library.core.util.ViewAdapterKt.setVisibilityGone(this.iconImage, firstGoneGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            library.core.util.ViewAdapterKt.setVisibilityGone(this.lineChart, secondGoneGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            library.core.util.ViewAdapterKt.setVisibilityGone(this.pieChart, thirdGoneGetValue);
        }
    }
}
