/*
 * Shows an extra event as a title with amount, unit and intake time, plus a subtitle name, and
 * makes the whole row clickable. setItem and setClickListener each set one dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the lock. It rebinds the texts only for
 * the item bit and the listener only for its own bit, with 0x4 forcing both.
 */
package app.calendar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import feature.calendar.BindingVariables;
import feature.calendar.CalendarIds;

public class EventItemBindingImpl extends EventItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Divider and icon are mapped by id into slots 3 and 4; neither is bound later, and
        // neither has its tag cleared.
        viewIdToIndex.put(CalendarIds.DIVIDER, 3);
        viewIdToIndex.put(CalendarIds.ICON, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * Bit 0x1 is the item, 0x2 the click listener and 0x4 full rebind; -1 marks every bit until
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public void setItem(@Nullable feature.calendar.EventModel.SubstitutionEventModel.ExtraSubstitutionEventModel Item) {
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
        // Notifies under onIntakeItemClicked, the same id setVariable routes to this setter.
        notifyPropertyChanged(BindingVariables.onIntakeItemClicked);
        super.requestRebind();
    }

    public EventItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the container 0, title 1, subtitle 2, divider 3 and icon 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    private EventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.title.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Leaves only 0x4 set, so the first pass binds the texts and the listener even if no
        // setter has run.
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

    /**
     * Unknown ids return false; a value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((feature.calendar.EventModel.SubstitutionEventModel.ExtraSubstitutionEventModel) variable);
        } else if (BindingVariables.onIntakeItemClicked == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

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
        feature.calendar.EventModel.SubstitutionEventModel.ExtraSubstitutionEventModel item = mItem;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String amountInText = null;
        long itemIntakeDateDummy = 0;
        java.lang.String itemUnit = null;
        java.lang.String itemDisplayName = null;

        // Mask 0x5 is the item bit plus full rebind. A null item leaves unit, display name and
        // amount null and the time 0, and the title is still formatted with both arguments null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemUnit = item.getUnit();
                    itemIntakeDateDummy = item.getIntakeDateMillis();
                    itemDisplayName = item.displayName();
                    amountInText = item.amountText();
                }
                // title text from the amount and its unit
                amountInText = this.title.getResources().getString(feature.calendar.CalendarStrings.ITEM_TITLE_FORMAT, amountInText, itemUnit);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The formatted amount text and the intake time both go to one adapter on the title,
            // while the display name goes to the subtitle.
            feature.calendar.util.CalendarViewAdapterKt.bindAmountWithUnitAndTime(this.title, amountInText, itemIntakeDateDummy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemDisplayName);
        }
        // Mask 0x6 is the listener bit plus full rebind. After only setClickListener the flags are
        // 0x2, so the texts are skipped and just the container listener is replaced, null
        // included.
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }
}
