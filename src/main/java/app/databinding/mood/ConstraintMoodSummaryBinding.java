/*
 * Binds a mood summary row from a ReasonModel. Its name fills titleText, its selected flag drives
 * iconView and its userEntered flag drives actionButton through setVisibilityGone, and two
 * listeners go on the root layout and the button. Each setter stores its value in the base class
 * field, ORs a bit into dirtyFlags (0x1 root listener, 0x2 button listener, 0x4 summary) and
 * requests a rebind. invalidateAll sets only 0x8, which every mask in executeBindings includes, so
 * the pass triggered by the constructor writes all views.
 */
package app.databinding.mood;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.mood.ReasonModel;

import feature.mood.BindingVariables;
import feature.mood.MoodNavIds;

public class ConstraintMoodSummaryBinding extends MoodSummaryBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // leftView goes to index 4 and becomes divider. Index 3 is the icon, which only this class
        // holds, as iconView.
        viewsWithIds.put(MoodNavIds.leftView, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ImageView iconView;

    // dirty flag
    private long dirtyFlags = -1L;

    public ConstraintMoodSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Five slots: the root at 0, the button at 1, the title at 2, the icon at 3 and leftView
        // at 4.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, includedLayouts, viewsWithIds));
    }

    private ConstraintMoodSummaryBinding(DataBindingComponent bindingComponent, View rootView, @NonNull Object[] bindings) {
        super(bindingComponent, rootView, 0, (View) bindings[4], (TextView) bindings[2], (Button) bindings[1]);

        titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[3];
        iconView.setTag(null);
        actionButton.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    public void setSummary(@Nullable ReasonModel summary) {
        this.summary = summary;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    public void setButtonClickListener(@Nullable View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.buttonClickListener);
        super.requestRebind();
    }

    public void setRootClickListener(@Nullable View.OnClickListener rootClickListener) {
        this.rootClickListener = rootClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.rootClickListener);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        if (BindingVariables.rootClickListener == variableId) {
            setRootClickListener((View.OnClickListener) object);
        } else if (BindingVariables.buttonClickListener == variableId) {
            setButtonClickListener((View.OnClickListener) object);
        } else if (BindingVariables.entry == variableId) {
            setSummary((ReasonModel) object);
        } else {
            // Unknown ids fall through and return false, telling the caller this binding does not
            // take that variable.
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        long flags = 0;
        String summaryName = null;
        synchronized (this) {
            flags = dirtyFlags;
            // Snapshotting and zeroing the bits in one locked step lets setters on other threads
            // mark work for the next pass without losing it.
            dirtyFlags = 0;
        }
        android.view.View.OnClickListener rootClickListener = this.rootClickListener;
        android.view.View.OnClickListener buttonClickListener = this.buttonClickListener;
        ReasonModel summary = this.summary;

        // Masks 0x9, 0xa and 0xc each combine one variable's bit with 0x8. After
        // setButtonClickListener alone, flags is 0x2, so only buttonClickListenerFlags is non-zero
        // and only the button's listener is reset.
        long rootClickListenerFlags = flags & 0x9L;
        long buttonClickListenerFlags = flags & 0xaL;
        long summaryFlags = flags & 0xcL;

        // These defaults stand when summary is null: a null name and two false flags are then
        // passed to the views.
        boolean summaryUserEntered = false;
        boolean summarySelected = false;

        if (summaryFlags != 0) {
            if (summary != null) {
                // read summary.name
                summaryName = summary.getName();
                // read summary.userEntered
                summaryUserEntered = summary.getUserEntered();
                // read summary.selected
                summarySelected = summary.getSelected();
            }
        }
        if (summaryFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, summaryName);
            // Icon visibility follows summary.selected and button visibility follows
            // summary.userEntered, both through the ViewAdapterKt helper.
            library.core.util.ViewAdapterKt.setVisibilityGone(this.iconView, summarySelected);
            library.core.util.ViewAdapterKt.setVisibilityGone(this.actionButton, summaryUserEntered);
        }
        if (rootClickListenerFlags != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if (buttonClickListenerFlags != 0) {
            this.actionButton.setOnClickListener(buttonClickListener);
        }
    }
}
