/*
 * Binds a mood statistics item to its row. The constructor gathers six views and marks a full
 * redraw, and setItem stores the item and sets bit 0x1 of dirtyFlags. executeBindings then clears
 * the flags and writes the item's label resource, selected reasons and date into the title,
 * reasons and time views. All flag access is synchronized on the binding, and views change only
 * inside executeBindings.
 */
package app.statistics.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import feature.statistics.BR;
import feature.statistics.util.ViewAdapterKt;

/**
 * Binding for a mood statistics entry.
 */
public class MoodReasonBinding extends MoodReasonBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // Badge and divider are looked up by id into slots 4 and 5; mapBindings places the root
        // and the remaining views in slots 0 to 3.
        viewIndexMap.put(feature.statistics.R.id.badge_view, 4);
        viewIndexMap.put(feature.statistics.R.id.divider_view, 5);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public MoodReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexMap));
    }

    /**
     * In the slot order passed here, titleView is 1, badgeView 4, reasonsView 3 and timeView 2,
     * matching the layout's lookup rather than the parameter order.
     */
    private MoodReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (View) bindings[5],
                (TextView) bindings[1],
                (View) bindings[4],
                (TextView) bindings[3],
                (RelativeTimeTextView) bindings[2]);
        // Only views located without viewIndexMap have their tag cleared, so badgeView and
        // dividerView keep theirs.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonsView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first binding pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Unknown variable ids return false; a value of the wrong type fails the cast to
        // MoodStatisticsItem.
        if (BR.item == variableId) {
            setItem((feature.statistics.StatisticsItem.MoodStatisticsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable feature.statistics.StatisticsItem.MoodStatisticsItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags atomically, so a concurrent setItem is not lost but
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        feature.statistics.StatisticsItem.MoodStatisticsItem item = this.item;

        java.util.List<library.data.entity.mood.MoodReasonEntity> itemSelectedReasons = null;
        long itemItemDate = 0;
        int itemLabelRes = 0;

        // Runs when either bit is set. With a null item, the label id stays 0, the date 0 and the
        // reason list null, and these defaults are still written below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.labelRes
                itemLabelRes = item.getLabelRes();
                // read item.itemDate
                itemItemDate = item.getItemDate();
                // read item.selectedReasons
                itemSelectedReasons = item.getSelectedTrigger();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setText(itemLabelRes);
            ViewAdapterKt.setMoodReasonSubtitle(this.reasonsView, itemSelectedReasons);
            ViewAdapterKt.setRelativeReferenceTime(this.timeView, itemItemDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
