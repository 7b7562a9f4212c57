/*
 * Fills an upcoming-substitution panel from an item model and wires three click listeners: one on
 * the container and one on each button. Each setter stores its value, sets its own dirty bit,
 * notifies its variable id and requests a rebind, and setVariable routes variable ids to those
 * setters. executeBindings takes and clears the dirty bits under the lock. It then updates only
 * the views whose mask meets them: the title, caption and time text for the item, and one listener
 * per listener bit.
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
 * Binds the upcoming panel. Slot 0 is the container, slots 1 to 5 are the texts and buttons, and
 * slots 6 and 7 are found by id.
 */
public class CalendarActionBindingImpl extends CalendarActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Views without a binding tag are found by id: the divider goes to slot 6 and the
        // separator to slot 7.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(CalendarIds.DIVIDER, 6);
        viewIdToIndex.put(CalendarIds.SEPARATOR, 7);
    }

    /**
     * Slot 0, held here because the base class has no field for it; it receives the container
     * listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * Bit 0x1 is item, 0x2 container listener, 0x4 primary, 0x8 secondary and 0x10 full rebind.
     * The bit order differs from the setter order, so each setter must keep its own bit.
     */
    private long mDirtyFlags = -1;

    public void setItem(@Nullable feature.calendar.EventModel.SubstitutionEventModel.UpcomingSubstitutionEventModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    public void setContainerClickListener(@Nullable android.view.View.OnClickListener ContainerClickListener) {
        this.mContainerClickListener = ContainerClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies under clickListener, the same id setVariable routes to this setter.
        notifyPropertyChanged(BindingVariables.onIntakeItemClicked);
        super.requestRebind();
    }

    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
        this.mSecondaryClickListener = SecondaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Each setter notifies the id that setVariable maps to it: the secondary listener uses
        // onMedicineSkippedClicked and the primary uses onMedicineTakenClicked.
        notifyPropertyChanged(BindingVariables.onMedicineSkippedClicked);
        super.requestRebind();
    }

    public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
        this.mPrimaryClickListener = PrimaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.onMedicineTakenClicked);
        super.requestRebind();
    }

    public CalendarActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the tagged views 0 to 5 plus the two views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
    }

    private CalendarActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 becomes headerView and slot 6 becomes dividerView, so the separator id fills the
        // header field. Slots 4 and 5 are the primary and secondary buttons.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.view.View) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Only the tagged slots 0 to 5 have their tags cleared; the header and divider mapped by
        // id are not touched.
        this.titleView.setTag(null);
        this.primaryButton.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.secondaryButton.setTag(null);
        this.captionView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x10, so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask, so a full invalidate reruns all bindings.
            mDirtyFlags = 0x10L;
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
        // Stays true only when one of the four ids matches; any other id changes no state and
        // returns false.
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((feature.calendar.EventModel.SubstitutionEventModel.UpcomingSubstitutionEventModel) variable);
        } else if (BindingVariables.onIntakeItemClicked == variableId) {
            setContainerClickListener((android.view.View.OnClickListener) variable);
        } else if (BindingVariables.onMedicineTakenClicked == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        } else if (BindingVariables.onMedicineSkippedClicked == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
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
            // The flags are read and cleared in one locked step, so a setter that runs during this
            // pass sets its bit again afterwards and causes another pass, and its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so the pass uses whatever values are
        // current at this point.
        feature.calendar.EventModel.SubstitutionEventModel.UpcomingSubstitutionEventModel item = mItem;
        android.view.View.OnClickListener containerClickListener = mContainerClickListener;
        android.view.View.OnClickListener primaryClickListener = mPrimaryClickListener;
        android.view.View.OnClickListener secondaryClickListener = mSecondaryClickListener;
        java.lang.String amountInText = null;
        java.lang.String itemProductName = null;
        java.lang.String itemUnit = null;
        long itemScheduleDateDummy = 0;

        // 0x11 is item plus full rebind. With a null item, title and unit format as nulls, the
        // product name is null and the schedule time is 0.
        if ((dirtyFlags & 0x11L) != 0) {

            if (item != null) {
                itemUnit = item.getUnit();
                itemScheduleDateDummy = item.getScheduleDateMillis();
                itemProductName = item.getProductName();
                amountInText = item.amountText();
            }
            // title text from the amount and its unit
            amountInText = this.titleView.getResources().getString(feature.calendar.CalendarStrings.ITEM_TITLE_FORMAT, amountInText, itemUnit);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Example: after only setItem, dirtyFlags is 0x1. 0x1 & 0x11 is nonzero, so all three
            // texts update, while 0x14, 0x12 and 0x18 each give 0 and no listener is reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, amountInText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, itemProductName);
            feature.calendar.util.CalendarViewAdapterKt.setTimeOfDay(this.detailView, itemScheduleDateDummy);
        }
        // Each listener has its own mask (0x14, 0x12, 0x18), so changing one never rebinds the
        // others or the texts.
        if ((dirtyFlags & 0x14L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The container gets the listener stored by setContainerClickListener, which is
            // reached through the onIntakeItemClicked id.
            this.container.setOnClickListener(containerClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }
}
