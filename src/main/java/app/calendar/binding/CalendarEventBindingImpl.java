/*
 * Keeps a craving row's views in step with two bindable values, an item and a click listener. Each
 * setter stores its value, sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears all bits in one locked step and writes only the views
 * those bits cover. The constructor resolves five view slots through mapBindings and then calls
 * invalidateAll, so the first pass binds everything.
 */
package app.calendar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import feature.calendar.BindingVariables;
import feature.calendar.CalendarIds;

/**
 * Binds a craving row. Slot 0 is the container, slots 1 to 3 are the texts and slot 4 is the
 * separator found by id.
 */
public class CalendarEventBindingImpl extends CalendarEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Only the separator is found through this map; the other four slots of the five-slot
        // array have no entry here.
        viewIdToIndex.put(CalendarIds.separator, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * Bit 0x1 is item, 0x2 is clickListener and 0x4 is full rebind.
     */
    private long mDirtyFlags = -1;

    public void setItem(@Nullable feature.calendar.EventModel.CravingEventModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.onCravingItemClicked);
        super.requestRebind();
    }

    public CalendarEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 must cover the highest index the private constructor casts, which is
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    private CalendarEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
        );
        this.title.setTag(null);
        this.timestamp.setTag(null);
        this.triggerList.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but 0x4 is in both masks of executeBindings, so any
            // item or listener bit it replaces is still covered.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1 with every bit set, so this is true even before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((feature.calendar.EventModel.CravingEventModel) variable);
        } else if (BindingVariables.onCravingItemClicked == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setter that runs during this pass
        // marks its bit for the next pass, and the bit is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        feature.calendar.EventModel.CravingEventModel item = mItem;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x5 is the item bit plus full rebind; a null item leaves the texts as they are.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            this.title.setText(item.getStringRes());
            feature.calendar.util.CalendarViewAdapterKt.setTimeOfDay(this.timestamp, item.getDateMillis());
            feature.calendar.util.CalendarViewAdapterKt.setTrigerReasonSubtitle(this.triggerList, item.getSelectedTrigger());
        }
        // For example, setItem right after construction leaves the bits at 0x5. Then 0x5 & 0x5
        // binds the texts and 0x5 & 0x6 gives 0x4, so the listener is set too. A later
        // setClickListener on its own gives 0x2, which skips the texts and sets the listener,
        // possibly to null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }
}
