/*
 * Connects the bar-chart layout to its two visibility flags. The public constructor maps the
 * inflated tree into a 16-slot array, hands the views to the parent, and marks everything dirty so
 * the first pass applies both flags. Each setter records its value, sets one bit in mDirtyFlags
 * under the object's lock, notifies property observers and requests a rebind. executeBindings
 * later snapshots and clears those bits and updates only the views whose bits are set. Bit 0x1
 * tracks showImage, 0x2 tracks showChart and 0x4 forces a full rebind.
 */
package app.statistics.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.statistics.BR;
import feature.statistics.R;
import library.core.util.ViewAdapterKt;

public class BarChartFragmentBindingImpl extends BarChartFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 0, 1 and 2 (root, chart, image)
        // have no entry here; they are the three views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.end_barrier, 5);
        sViewsWithIds.put(R.id.action_button, 6);
        sViewsWithIds.put(R.id.secondary_button, 7);
        sViewsWithIds.put(R.id.overlay_view, 8);
        sViewsWithIds.put(R.id.horizontal_scroll_view, 9);
        sViewsWithIds.put(R.id.content_layout, 10);
        sViewsWithIds.put(R.id.primary_button, 11);
        sViewsWithIds.put(R.id.spacer, 12);
        sViewsWithIds.put(R.id.start_barrier, 13);
        sViewsWithIds.put(R.id.list_view, 14);
        sViewsWithIds.put(R.id.group, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work even before the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public BarChartFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus 15 views, indexes 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BarChartFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.view.View) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Space) bindings[12]
            );
        // Tags are cleared on the chart, the image and (below) the root, the views that have no
        // entry in sViewsWithIds.
        this.barChart.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings applies both flags even if neither setter has
        // run. With null fields, both unbox to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Pending 0x1 or 0x2 bits can be dropped because 0x4 is
            // included in both masks (0x5, 0x6) in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares BR ids in turn. A value that is not a Boolean for a known id fails the cast
        // with ClassCastException.
        if (BR.showImage == variableId) {
            setShowImage((java.lang.Boolean) variable);
        }
        else if (BR.showChart == variableId) {
            setShowChart((java.lang.Boolean) variable);
        }
        else {
            // An unknown id yields false, so callers can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowImage(@Nullable java.lang.Boolean ShowImage) {
        this.showImage = ShowImage;
        synchronized(this) {
            // OR keeps bits already set by the other setter, so a pending showChart change
            // survives a later showImage update.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested. The view itself changes only when
        // executeBindings runs.
        notifyPropertyChanged(BR.showImage);
        super.requestRebind();
    }
    @Override
    public void setShowChart(@Nullable java.lang.Boolean ShowChart) {
        this.showChart = ShowChart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showChart);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during the pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showImage = this.showImage;
        java.lang.Boolean showChart = this.showChart;
        boolean showImageValue = false;
        boolean showChartValue = false;

        // 0x5 is the showImage bit plus the full-rebind bit. For example, flags of 0x2 (only
        // showChart set) skip this read and also the imageView update below, so the default false
        // is never applied.
        if ((dirtyFlags & 0x5L) != 0) {
            // read showImage
            showImageValue = androidx.databinding.ViewDataBinding.safeUnbox(showImage);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read showChart
            showChartValue = androidx.databinding.ViewDataBinding.safeUnbox(showChart);
        }
        // Same mask as the showChart read, so the chart is updated only when showChart changed or
        // a full rebind is pending.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapterKt.setVisibilityGone(this.barChart, showChartValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewAdapterKt.setVisibilityGone(this.imageView, showImageValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): showImage
        flag 1 (0x2L): showChart
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
