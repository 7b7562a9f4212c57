/*
 * Shows or hides the combined chart and the header icon from two Boolean variables. Each setter
 * sets its own bit in dirtyFlags, with 0x1 for secondFlag, 0x2 for firstFlag and 0x4 for a full
 * redraw, and requests a rebind. executeBindings then touches only the views whose flag changed.
 * The views and the two flag fields come from CombinedChartBinding, which this class fills through
 * its constructor. Flag access is synchronized on the binding so that a setter racing with a
 * binding pass is not lost.
 */
package app.statistics.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.button.MaterialButton;

import feature.statistics.BR;
import library.core.util.ViewAdapterKt;

/**
 * Binding that toggles the visibility of the chart and the header icon from two flags.
 */
public class StatisticsVisibilityBinding extends CombinedChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // Six views are located by id into slots 3 to 8; slots 0 to 2 (root, chart, header icon)
        // are found by mapBindings without this map.
        viewIndexMap.put(feature.statistics.R.id.divider, 3);
        viewIndexMap.put(feature.statistics.R.id.label, 4);
        viewIndexMap.put(feature.statistics.R.id.barrier, 5);
        viewIndexMap.put(feature.statistics.R.id.secondary_button, 6);
        viewIndexMap.put(feature.statistics.R.id.primary_button, 7);
        viewIndexMap.put(feature.statistics.R.id.list_view, 8);
    }

    /**
     * Starts as all ones, but invalidateAll in the constructor sets it to 0x4 before any binding
     * pass.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public StatisticsVisibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one for each view of this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexMap));
    }

    private StatisticsVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot numbers are not sequential.
        // For example, the primary button is slot 7 and comes before the barrier in slot 5.
        super(bindingComponent,
                root,
                0,
                (CombinedChart) bindings[1],
                (View) bindings[3],
                (ImageView) bindings[2],
                (MaterialButton) bindings[7],
                (Barrier) bindings[5],
                (TextView) bindings[4],
                (EpoxyRecyclerView) bindings[8],
                (MaterialButton) bindings[6]);
        // Only the three views mapBindings found without viewIndexMap have their tags cleared.
        this.combinedChart.setTag(null);
        this.headerIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is included in both masks used by executeBindings, so it updates the chart
            // and the icon together.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // secondFlag and firstFlag are the only accepted ids; anything else returns false and
        // leaves the flags untouched.
        if (BR.secondFlag == variableId) {
            setSecondFlag((java.lang.Boolean) variable);
        } else if (BR.firstFlag == variableId) {
            setFirstFlag((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSecondFlag(@Nullable java.lang.Boolean secondFlag) {
        this.secondFlag = secondFlag;
        synchronized (this) {
            // Marks only the header icon for update.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.secondFlag);
        super.requestRebind();
    }

    @Override
    public void setFirstFlag(@Nullable java.lang.Boolean firstFlag) {
        this.firstFlag = firstFlag;
        synchronized (this) {
            // Marks only the chart for update.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.firstFlag);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step; changes made after this point
            // set new bits and cause another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.Boolean secondFlag = this.secondFlag;

        java.lang.Boolean firstFlag = this.firstFlag;

        boolean secondFlagBoolean0 = false;
        boolean firstFlagBoolean = false;

        // Mask 0x5 selects secondFlag or a full redraw. For example, after only setFirstFlag, the
        // flags are 0x2 and 0x2 & 0x5 = 0, so the header icon is left alone while 0x2 & 0x6
        // updates the chart.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so a flag that was never set is treated
            // as false.
            secondFlagBoolean0 = ViewDataBinding.safeUnbox(secondFlag);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            firstFlagBoolean = ViewDataBinding.safeUnbox(firstFlag);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapterKt.setVisibilityGone(this.combinedChart, firstFlagBoolean);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewAdapterKt.setVisibilityGone(this.headerIcon, secondFlagBoolean0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
