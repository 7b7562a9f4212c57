/*
 * Binds a consumption statistics item to its row. The constructor finds six views under the root
 * and marks everything dirty, setItem stores a new item and flags it, and executeBindings later
 * copies the item's summary, indicator color, reasons and timestamp into the views. The dirtyFlags
 * field is the state shared between these methods, guarded by synchronizing on the binding: bit
 * 0x1 means the item changed and bit 0x2 means a full redraw. Setters and invalidateAll only
 * request a rebind, so the views change only when executeBindings runs.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import feature.statistics.BR;
import feature.statistics.util.ViewAdapterKt;

/**
 * Binding for a consumption statistics entry.
 */
public class ConsumptionReasonBinding extends ConsumptionReasonBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // Only the divider is found by id, at slot 5; mapBindings fills the other slots itself.
        viewIndexMap.put(feature.statistics.R.id.divider_view, 5);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 at
     * once.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ConsumptionReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views, with slot 0 being the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexMap));
    }

    private ConsumptionReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (View) bindings[5],
                (TextView) bindings[2],
                (View) bindings[1],
                (TextView) bindings[4],
                (RelativeTimeTextView) bindings[3]);
        // Tags are cleared on the views mapBindings located this way; dividerView, found through
        // viewIndexMap, keeps its tag.
        this.titleView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonsView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view even if setItem is never called.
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
        // Only the item id is accepted and any other returns false; a value of another type fails
        // the cast.
        if (BR.item == variableId) {
            setItem((feature.statistics.StatisticsItem.ConsumptionStatisticsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable feature.statistics.StatisticsItem.ConsumptionStatisticsItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of the item property are told before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under one lock, so a setter running after this point
            // sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        feature.statistics.StatisticsItem.ConsumptionStatisticsItem item = this.item;

        java.util.List<library.data.entity.substance.ConsumptionReasonEntity> itemReasons = null;
        long itemTimestamp = 0;
        int itemIndicatorColor = 0;
        java.lang.String titleViewAndroidTextString = null;

        // Either bit leads to the same full update. For example, flags 0x1 after setItem give 0x1
        // & 0x3 = 1. With a null item, the title and reasons are set to null and the color and
        // time to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.reasons
                itemReasons = item.getReasons();
                // read item.timestamp
                itemTimestamp = item.getTimestamp();
                // read item.getIndicatorColor()
                itemIndicatorColor = item.getIndicatorColor();
            }


            if (item != null) {
                // read item.formatSummary()
                titleViewAndroidTextString = item.formatSummary();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewAndroidTextString);
            ViewAdapterKt.setBackgroundColorRes(this.badgeView, itemIndicatorColor);
            ViewAdapterKt.setStatisticsReasonSubtitle(this.reasonsView, itemReasons);
            ViewAdapterKt.setRelativeReferenceTime(this.timeView, itemTimestamp);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
