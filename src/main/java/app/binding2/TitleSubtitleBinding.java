/*
 * Binds a row's title, subtitle and root click to two strings and a listener stored in
 * TextPairBinding. Each setter sets one dirty bit (0x1 click handler, 0x2 primary text, 0x4
 * secondary text) and requests a rebind, while invalidateAll sets 0x8, which every mask includes.
 * executeBindings snapshots and clears the bits under the lock and updates only the matching
 * views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.intake.BindingVariables;
import app.intake.ViewIds;

public class TitleSubtitleBinding extends TextPairBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIndexes = new SparseIntArray();
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // The divider is located by its view id and goes into slot 3 of the bindings array.
        sparseIndexes.put(ViewIds.divider, 3);
    }

    public TitleSubtitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sparseIndexes));
    }
    private TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order: slot 2 becomes titleView, 3 the divider and 1
        // subtitleView, while 0 is the root kept here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The divider's tag is left as it was; only the three views that get bound have their tags
        // cleared.
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids are compared in turn; any other id leaves the fields alone and returns false.
            if (BindingVariables.clickHandler == variableId) {
                setClickHandler((android.view.View.OnClickListener) variable);
            }
            else if (BindingVariables.primaryText == variableId) {
                setPrimaryText((java.lang.String) variable);
            }
            else if (BindingVariables.secondaryText == variableId) {
                setSecondaryText((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
        this.mSecondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.secondaryText);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }
    public void setPrimaryText(@Nullable java.lang.String PrimaryText) {
        this.mPrimaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.primaryText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.String primaryText = mPrimaryText;
        java.lang.String secondaryText = mSecondaryText;

        // The secondary text goes to titleView when its bit or the full-pass bit is set.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, secondaryText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null handler is passed through as is, replacing any listener set before.
            this.rootLayout.setOnClickListener(clickHandler);
        }
        // Primary text goes to subtitleView: setPrimaryText("A") gives dirtyFlags 0x2, which
        // overlaps only 0xa, so subtitleView shows "A" while the title and the click listener are
        // not reapplied.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, primaryText);
        }
    }
    // pending-change bits, one per variable; invalidateAll sets the highest one
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
