/*
 * Fills a row from a skipped-substitution item: a formatted amount-and-unit text on dayLabel, the
 * product name on countLabel, and a click listener on the container. setItem and setClickListener,
 * also reached through setVariable, store into fields inherited from DayItemBinding, set bit 0x1
 * or 0x2 and request a rebind. executeBindings snapshots and clears the bits. It applies the texts
 * only for a non-null item, and sets the listener whenever its own bit or the full-rebind bit is
 * set.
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
 * Binds a skipped-substitution row. Slot 0 is the container, slots 1 and 2 are the texts, and
 * slots 3 and 4 are the icon and divider found by id.
 */
public class CalendarDayHeaderBindingImpl extends DayItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // The icon and divider have no binding tag, so they are located by id into slots 3 and 4.
        viewIdToIndex.put(CalendarIds.ICON, 3);
        viewIdToIndex.put(CalendarIds.DIVIDER, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * Bit 0x1 is item, 0x2 is clickListener and 0x4 is full rebind.
     */
    private long mDirtyFlags = -1;

    public void setItem(@Nullable feature.calendar.EventModel.SubstitutionEventModel.SkippedSubstitutionEventModel Item) {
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
        // Uses onIntakeItemClicked, the id that setVariable maps to setClickListener.
        notifyPropertyChanged(BindingVariables.onIntakeItemClicked);
        super.requestRebind();
    }

    public CalendarDayHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: three tagged views and the two found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    private CalendarDayHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Only the tagged text views and the container are cleared; the icon and divider mapped by
        // id are not touched.
        this.dayLabel.setTag(null);
        this.countLabel.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4, which both masks contain, so the first pass sets the
        // texts and the listener.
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
        if (BindingVariables.item == variableId) {
            setItem((feature.calendar.EventModel.SubstitutionEventModel.SkippedSubstitutionEventModel) variable);
        } else if (BindingVariables.onIntakeItemClicked == variableId) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets its bit again
            // and causes another pass.
            mDirtyFlags = 0;
        }
        feature.calendar.EventModel.SubstitutionEventModel.SkippedSubstitutionEventModel item = mItem;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x5 is the item bit plus full rebind; a null item leaves the texts as they are.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            this.dayLabel.setText(this.dayLabel.getResources().getString(feature.calendar.CalendarStrings.ITEM_TITLE_FORMAT, item.amountText(), item.getUnit()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countLabel, item.getProductName());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setClickListener(null) gives 0x2. 0x2 & 0x5 is 0, so the texts are skipped,
            // and 0x2 & 0x6 is nonzero, so the container's listener is set to null.
            this.container.setOnClickListener(clickListener);
        }
    }
}
