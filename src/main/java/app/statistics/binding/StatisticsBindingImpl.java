/*
 * Binds the statistics chart card through LineAndPieChartBinding. At construction it maps 21
 * views, passes them positionally to the base and schedules a first pass. setVariable routes the
 * BR ids iconGone, lineChartGone and pieChartGone to setShowLineChart, setShowPieChart and
 * setShowChips; each stores a Boolean, sets one dirty bit, notifies under the matching BR id and
 * requests a rebind. executeBindings takes and clears the bits under the lock and applies each
 * flag whose bit, or the 0x8 bit, is set: 0x1 goes to imageView, 0x2 to lineChart and 0x4 to
 * pieChart.
 */
package app.statistics.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StatisticsBindingImpl extends LineAndPieChartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 20 are found by id. Slots 0 to 3 (root, pieChart, lineChart, imageView) are not
     * listed and are picked up from layout tags.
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
        sViewsWithIds.put(feature.statistics.R.id.line_pie_chip_fourth, 14);
        sViewsWithIds.put(feature.statistics.R.id.line_pie_chip_second, 15);
        sViewsWithIds.put(feature.statistics.R.id.line_pie_chip_third, 16);
        sViewsWithIds.put(feature.statistics.R.id.line_pie_chip_first, 17);
        sViewsWithIds.put(feature.statistics.R.id.content_barrier, 18);
        sViewsWithIds.put(feature.statistics.R.id.recycler_view, 19);
        sViewsWithIds.put(feature.statistics.R.id.content_group, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // one dirty bit per variable plus one for invalidateAll; everything starts dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots, indexes 0 to 20, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private StatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are ordered by the base constructor's parameters, not by index: among the four
        // chip arguments, slot 17 comes first and slot 14 last. Each cast must stay aligned with
        // its parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (com.google.android.material.chip.Chip) bindings[16]
            , (com.google.android.material.chip.Chip) bindings[14]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.chip.ChipGroup) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[19]
            , (com.github.mikephil.charting.charts.PieChart) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // The tag-located views have their tags cleared once their references are held.
        this.imageView.setTag(null);
        this.lineChart.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pieChart.setTag(null);
        this.setRootTag(root);
        // Leaves only 0x8 set, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending variable bits; 0x8 alone refreshes all three views.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false with no side effects. A non-Boolean value for a known id throws
        // ClassCastException at the cast, while null is accepted.
        if (feature.statistics.BR.iconGone == variableId) {
            setShowLineChart((Boolean) variable);
        }
        else if (feature.statistics.BR.lineChartGone == variableId) {
            setShowPieChart((Boolean) variable);
        }
        else if (feature.statistics.BR.pieChartGone == variableId) {
            setShowChips((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLineChart(@Nullable Boolean ShowLineChart) {
        // Stored before the dirty bit is set, so the next pass reads this value.
        this.showLineChart = ShowLineChart;
        synchronized(this) {
            // OR keeps bits from earlier setters, so pending changes combine into one pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies under iconGone, the id that setVariable maps to this setter.
        notifyPropertyChanged(feature.statistics.BR.iconGone);
        super.requestRebind();
    }
    @Override
    public void setShowPieChart(@Nullable Boolean ShowPieChart) {
        this.showPieChart = ShowPieChart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(feature.statistics.BR.lineChartGone);
        super.requestRebind();
    }
    @Override
    public void setShowChips(@Nullable Boolean ShowChips) {
        this.showChips = ShowChips;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(feature.statistics.BR.pieChartGone);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are never reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter running after this point sets its bit again
        // and asks for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLineChart = this.showLineChart;
        java.lang.Boolean showPieChart = this.showPieChart;
        java.lang.Boolean showChips = this.showChips;
        boolean showLineChartGetValue = false;
        boolean showPieChartGetValue = false;
        boolean showChipsGetValue = false;

        // Suppose setShowLineChart and setShowChips ran since the last pass, so dirtyFlags is 0x5.
        // Masks 0x9 and 0xc match and 0xa does not, so imageView and pieChart update while
        // lineChart keeps its state.
        if ((dirtyFlags & 0x9L) != 0) {
                // safeUnbox maps a null Boolean to false.
                showLineChartGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showLineChart);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                showPieChartGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showPieChart);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                showChipsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showChips);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The unboxed flag goes to setVisibilityGone only for views whose mask matched.
            library.core.util.ViewAdapterKt.setVisibilityGone(this.imageView, showLineChartGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            library.core.util.ViewAdapterKt.setVisibilityGone(this.lineChart, showPieChartGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            library.core.util.ViewAdapterKt.setVisibilityGone(this.pieChart, showChipsGetValue);
        }
    }
}
