/*
 * Drives a row's label and indicator from three nullable values: a string resource id and two
 * Booleans for the indicator's visibility and enabled state. The setters, called directly or
 * through setVariable, store into fields inherited from StatusBinding, set one dirty bit each,
 * notify and request a rebind. executeBindings snapshots and clears the bits and turns nulls into
 * 0 or false. It then updates the label text, the indicator visibility and the indicator enabled
 * flag, each only when its own mask matches.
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

import library.core.util.ViewAdapterKt;

/**
 * Binds the craving divider row. Slot 0 is the container, 1 the indicator, 2 the label and 3 the separator.
 */
public class CalendarCheckBindingImpl extends StatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Only the separator has no binding tag, so it is located by id into slot 3.
        viewIdToIndex.put(CalendarIds.SEPARATOR, 3);
    }

    /**
     * Bit 0x1 is labelRes, 0x2 showIndicator, 0x4 enabledIndicator and 0x8 full rebind. Starting at
     * -1 marks all of them.
     */
    private long mDirtyFlags = -1;

    public void setIndicatorEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabledIndicator = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies BR.isNonCraving, the id that setVariable routes to this setter, rather than an
        // id from BindingVariables.
        notifyPropertyChanged(BR.isNonCraving);
        super.requestRebind();
    }

    public void setLabel(@Nullable java.lang.Integer LabelRes) {
        this.mLabelRes = LabelRes;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.label);
        super.requestRebind();
    }

    public void setIndicatorVisible(@Nullable java.lang.Boolean Visible) {
        this.mShowIndicator = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.showIndicator);
        super.requestRebind();
    }

    public CalendarCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: three tagged views and one found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    private CalendarCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed to the base class in the order container 0, label 2, separator 3 and indicator 1.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[1]
        );
        this.container.setTag("false");
        this.label.setTag(null);
        this.indicator.setTag(null);
        setRootTag(root);
        // Overwrites the starting -1 with 0x8 before any pass can read it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask (0x9, 0xa, 0xc), so a full invalidate reruns all three
            // bindings.
            mDirtyFlags = 0x8L;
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
        if (BindingVariables.label == variableId) {
            setLabel((java.lang.Integer) variable);
        } else if (BindingVariables.showIndicator == variableId) {
            setIndicatorVisible((java.lang.Boolean) variable);
        } else if (BR.isNonCraving == variableId) {
            setIndicatorEnabled((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        // False for any id other than the three handled above.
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
            // Clearing under the same lock as the read means a setter that runs during this pass
            // sets its bit afresh and gets another pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer labelRes = this.mLabelRes;
        java.lang.Boolean showIndicator = this.mShowIndicator;
        java.lang.Boolean enabledIndicator = this.mEnabledIndicator;
        int labelResJavaLangObjectNull = 0;
        boolean showIndicatorGetValue = false;
        boolean enabledIndicatorGetValue = false;

        if ((dirtyFlags & 0x9L) != 0) {
                // A null labelRes becomes 0 before it reaches the label.
                labelResJavaLangObjectNull = (labelRes) != (null) ? labelRes : 0;
        }
        // 0xa is showIndicator plus full rebind. A null Boolean unboxes to false.
        if ((dirtyFlags & 0xaL) != 0) {
                showIndicatorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showIndicator);
        }
        // 0xc is enabledIndicator plus full rebind. A null Boolean unboxes to false.
        if ((dirtyFlags & 0xcL) != 0) {
                enabledIndicatorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(enabledIndicator);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // labelRes is a string resource id
            if (labelResJavaLangObjectNull != 0) {
                // Example: setLabel(null) sets 0x1. 0x1 & 0x9 is nonzero, so labelRes becomes 0
                // and the label text is cleared, while the indicator masks 0xa and 0xc give 0 and
                // leave the indicator untouched.
                this.label.setText(labelResJavaLangObjectNull);
            } else {
                this.label.setText(null);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Visibility and enabled state of the same indicator have separate bits, so hiding it
            // does not reset its enabled flag.
            ViewAdapterKt.setVisibilityGone(this.indicator, showIndicatorGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.indicator.setEnabled(enabledIndicatorGetValue);
        }
    }
}
