/*
 * Shows a consumption event as a described title, a reasons line and a time of day, and puts the
 * click listener on the row's root. Setters mark one dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits under the lock. It reads the item only when its
 * bit or full rebind is set, and attaches the listener only for its own bit.
 */
package app.calendar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import feature.calendar.BR;
import feature.calendar.BindingVariables;
import feature.calendar.CalendarIds;

public class SummaryItemBindingImpl extends SummaryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Only the divider is mapped by id, into slot 4; the other four slots are not listed here.
        viewIdToIndex.put(CalendarIds.DIVIDER, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * Here bit 0x1 is the click listener and 0x2 the item, the reverse of the other row bindings;
     * 0x4 is full rebind.
     */
    private long mDirtyFlags = -1;

    public void setItem(@Nullable feature.calendar.EventModel.ConsumptionEventModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.onConsumptionItemClicked, which setVariable checks first and maps back
        // to this setter.
        notifyPropertyChanged(BR.onConsumptionItemClicked);
        super.requestRebind();
    }

    public SummaryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    private SummaryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to title 1, divider 4, value 3 and caption 2; the container in slot 0 is kept
        // in this class.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.valueView.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // Leaves only 0x4 set, so the first pass binds texts and listener together.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onConsumptionItemClicked == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BindingVariables.item == variableId) {
            setItem((feature.calendar.EventModel.ConsumptionEventModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No fields are observed, so this always returns false and never triggers a rebind.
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
        android.view.View.OnClickListener clickListener = mClickListener;
        feature.calendar.EventModel.ConsumptionEventModel item = mItem;
        long itemDateDummy = 0;
        java.lang.String itemDescribe = null;
        java.util.List<library.data.entity.substance.ConsumptionReasonEntity> itemSelectedTriggers = null;

        // Mask 0x6 is the item bit plus full rebind. A null item leaves the description and
        // trigger list null and the time 0, and those values still reach the views.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemDateDummy = item.getDateMillis();
                    itemDescribe = item.describe();
                }
                if (item != null) {
                    itemSelectedTriggers = item.getSelectedTrigger();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemDescribe);
            feature.calendar.util.CalendarViewAdapterKt.setConsmptionReasonSubtitle(this.valueView, itemSelectedTriggers);
            feature.calendar.util.CalendarViewAdapterKt.setTimeOfDay(this.captionView, itemDateDummy);
        }
        // Mask 0x5 is the listener bit plus full rebind. After only setClickListener the flags are
        // 0x1, which skips the text block (0x1 & 0x6 = 0) and only replaces the container
        // listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }
}
