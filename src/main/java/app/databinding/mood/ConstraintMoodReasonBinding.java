/*
 * Binds a mood reason list row: a MoodReasonEntity's name goes into titleText and a click listener
 * goes onto actionButton. Each setter stores its value in the base class field, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings later snapshots and clears the bits, then
 * updates only the views whose bits were set. Bit 0x1 marks the listener, 0x2 the reason, and 0x4
 * a full refresh set by invalidateAll, which the constructor calls so the first pass writes every
 * view.
 */
package app.databinding.mood;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.mood.BindingVariables;
import feature.mood.MoodNavIds;

import library.data.entity.mood.MoodReasonEntity;

public class ConstraintMoodReasonBinding extends MoodReasonItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Places the view with id leftView at index 3 of the bindings array, which the constructor
        // passes to the base class as divider.
        viewsWithIds.put(MoodNavIds.leftView, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1L;

    public ConstraintMoodReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings fills an array of four slots: index 0 is the root, 1 and 2 are cast to
        // Button and TextView, and 3 is leftView, so the size must cover the highest index used.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, includedLayouts, viewsWithIds));
    }

    private ConstraintMoodReasonBinding(DataBindingComponent bindingComponent, View rootView, @NonNull Object[] bindings) {
        super(bindingComponent, rootView, 0, (View) bindings[3], (TextView) bindings[2], (Button) bindings[1]);

        titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        actionButton.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    public void setReason(@Nullable MoodReasonEntity reason) {
        this.reason = reason;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (BindingVariables.onRemoveEntryClicked == variableId) {
            setClickListener((View.OnClickListener) object);
        } else if (BindingVariables.entry == variableId) {
            setReason((MoodReasonEntity) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        long flags = 0;
        String reasonName = null;
        synchronized (this) {
            flags = dirtyFlags;
            // Reading and zeroing the bits under one lock means a setter running during this pass
            // sets its bit for the next pass instead of being lost.
            dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        MoodReasonEntity reason = this.reason;

        // Each mask pairs one variable's bit with the full-refresh bit 0x4. For example, after
        // only setReason, flags is 0x2, so reasonFlags is 2, clickListenerFlags is 0, and only the
        // title is rewritten.
        long clickListenerFlags = flags & 0x5L;
        long reasonFlags = flags & 0x6L;

        if (reasonFlags != 0) {
            // A null reason leaves reasonName null, and that null is what setText receives.
            if (reason != null) {
                // read reason.name
                reasonName = reason.getName();
            }
        }
        if (reasonFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, reasonName);
        }
        if (clickListenerFlags != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }
}
