/*
 * Binds a substitution statistics item to its row. The constructor finds six views and requests a
 * full redraw, and setItem stores the item and sets bit 0x1. executeBindings then writes the
 * item's amount with unit as the title, its display name, and its timestamp formatted through
 * setToDate. The dirtyFlags field links these steps and is always accessed while synchronized on
 * the binding.
 */
package app.statistics.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import feature.statistics.BR;
import feature.statistics.StatisticsItem;

import library.core.util.ViewAdapterKt;

/**
 * Binding for a substitution statistics entry.
 */
public class DateBinding extends DateBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // Icon and divider are located by id into slots 4 and 5; the root and the three text views
        // take slots 0 to 3.
        viewIndexMap.put(feature.statistics.R.id.icon_view, 4);
        viewIndexMap.put(feature.statistics.R.id.divider_view, 5);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public DateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexMap));
    }

    private DateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: title 1, name 2, time 3, icon 4, divider 5.
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[1],
                (View) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // Tags are cleared only on views found without viewIndexMap; iconView and dividerView keep
        // theirs.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first pass fills all three text views.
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
        // Only the item id is accepted; other ids return false and a wrong type fails the cast.
        if (BR.item == variableId) {
            setItem((StatisticsItem.SubstitutionStatisticsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable StatisticsItem.SubstitutionStatisticsItem item) {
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
        synchronized (this) {
            // The flags are copied and zeroed in one locked step so that a concurrent setItem
            // leads to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        StatisticsItem.SubstitutionStatisticsItem item = this.item;

        java.lang.String itemDisplayName = null;
        long itemTimestamp = 0;
        java.lang.String itemAmountWithUnit = null;

        // Either bit causes a full read. With a null item, the title and name become null and the
        // timestamp 0, and these are still written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemDisplayName = item.getDisplayName();
                itemTimestamp = item.getTimestamp();
                itemAmountWithUnit = item.getAmountWithUnit();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemAmountWithUnit);
            TextViewBindingAdapter.setText(this.nameView, itemDisplayName);
            // The timestamp is passed to setToDate with a fixed flag value alongside it.
            ViewAdapterKt.setToDate(this.timeView, itemTimestamp, 131076);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
