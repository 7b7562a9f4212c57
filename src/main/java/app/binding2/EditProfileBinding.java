/*
 * Binds a single input row to a headline resource, a click handler, a label and two boolean flags
 * held in ProfileFormBinding's fields. Setters store a value, set one dirty bit, notify and
 * request a rebind. executeBindings snapshots and clears the bits under the lock and refreshes
 * only the views whose mask overlaps them. onFieldChange always returns false, so only setters and
 * invalidateAll cause a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.intake.BindingVariables;

/**
 * Bits: 0x1 click handler, 0x2 label, 0x4 showError, 0x8 headlineRes, 0x10 editable, and 0x20 the
 * full pass.
 */
public class EditProfileBinding extends ProfileFormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIndexes = null;

    public EditProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gives four slots, passed to the parent in order: root ConstraintLayout,
        // count text, input layout and input field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sparseIndexes));
    }
    private EditProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.countView.setTag(null);
        this.inputLayout.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone triggers a full pass because every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x20L;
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
            // Ids are matched in turn; an unknown id changes nothing and returns false.
            if (BindingVariables.inputClickHandler == variableId) {
                setClickHandler((android.view.View.OnClickListener) variable);
            }
            else if (BindingVariables.label == variableId) {
                setLabel((java.lang.String) variable);
            }
            else if (BindingVariables.showError == variableId) {
                setShowError((java.lang.Boolean) variable);
            }
            else if (BindingVariables.headlineRes == variableId) {
                setHeadlineRes((java.lang.Integer) variable);
            }
            else if (BindingVariables.editable == variableId) {
                setEditable((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter stores first and sets its bit under the lock before requesting a rebind, so the
     * pending pass reads the new value.
     */
    public void setHeadlineRes(@Nullable java.lang.Integer HeadlineRes) {
        this.mHeadlineRes = HeadlineRes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.headlineRes);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.inputClickHandler);
        super.requestRebind();
    }
    public void setShowError(@Nullable java.lang.Boolean ShowError) {
        this.mShowError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.showError);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.label);
        super.requestRebind();
    }
    public void setEditable(@Nullable java.lang.Boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.editable);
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
        java.lang.String label = mLabel;
        java.lang.Boolean showError = mShowError;
        int headlineResUnbox = 0;
        java.lang.Integer headlineRes = mHeadlineRes;
        boolean editableUnbox = false;
        boolean showErrorUnbox = false;
        java.lang.Boolean editable = mEditable;

        // 0x34 covers showError, editable and the full pass; both flags are unboxed together
        // because the single errorState call needs both, and a null flag counts as false.
        if ((dirtyFlags & 0x34L) != 0) {
                // read showError.unbox()
                showErrorUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showError);
                // read editable.unbox()
                editableUnbox = androidx.databinding.ViewDataBinding.safeUnbox(editable);
        }
        // A null headlineRes becomes 0.
        if ((dirtyFlags & 0x28L) != 0) {
                // read headlineRes.unbox()
                headlineResUnbox = androidx.databinding.ViewDataBinding.safeUnbox(headlineRes);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The integer goes to setText as a string resource id, so countView shows that
            // resource's text, not the number.
            this.countView.setText(headlineResUnbox);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // errorState gets the editable flag third and showError fourth. Example:
            // setEditable(true) gives 0x10, which overlaps only 0x34, so only the error state is
            // recomputed, using the current showError as well.
            library.core.util.ViewAdapterKt.errorState(this.inputLayout, this.inputLayout.getResources().getString(app.intake.StringIds.countError), editableUnbox, showErrorUnbox);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.inputField.setOnClickListener(clickHandler);
        }
        // Example: setLabel("abc") yields 0x2, matching only 0x22, so the field text becomes "abc"
        // while its click handler, the count text and the error state are not reapplied.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, label);
        }
    }
    // pending-change bits, one per variable; invalidateAll sets the highest one
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
