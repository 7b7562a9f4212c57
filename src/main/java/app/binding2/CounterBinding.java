/*
 * Binds one variable, a string resource id. setErrorText stores the id, marks bit 0x1 and asks for
 * a rebind. executeBindings then writes that resource into the row's text view, or clears the text
 * when the id is null. The constructor starts with a full invalidation, so the first pass clears
 * the text until an id is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.intake.BR;

/**
 * Binds view_holder_intake_error_row: errorText, a string resource, is shown in the row's text
 * view. Dirty bits: 0x1 errorText, 0x2 everything.
 */
public class CounterBinding extends BaseFrameBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIndexes = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView errorView;
    @Nullable
    private java.lang.Integer mErrorText;

    public CounterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 tagged views: the root layout at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sparseIndexes));
    }
    private CounterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorView = (android.widget.TextView) bindings[1];
        this.errorView.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass runs even before setErrorText is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.errorText == variableId) {
            setErrorText((java.lang.Integer) variable);
        }
        else {
            // False tells the caller this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setErrorText(@Nullable java.lang.Integer ErrorText) {
        // The id is stored before the bit is set; executeBindings reads the field, not the
        // argument.
        this.mErrorText = ErrorText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorText);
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
            // Read and cleared under the lock, so a setter called during binding leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer errorText = mErrorText;
        // A null resource clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // The Integer is unboxed into TextView's int resource overload; the null case goes to
            // the CharSequence overload instead.
            if (errorText != null) {
                this.errorView.setText(errorText);
            } else {
                this.errorView.setText(null);
            }
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
