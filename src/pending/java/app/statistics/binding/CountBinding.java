/*
 * Binds a single nullable Integer count to a text view inside a frame layout. setCount stores the
 * value, sets bit 0x1 of dirtyFlags and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings clears the flags and writes the unboxed count when either bit was set, with all
 * flag access synchronized on the binding.
 */
package app.statistics.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.statistics.BR;

/**
 * Binding for a view that shows a count.
 */
public class CountBinding extends CountBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No id map is needed, because both views are located directly by mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIndexMap = null;

    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout frameView;
    @NonNull
    private final TextView countText;

    public CountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the frame layout root and 1 is the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexMap));
    }

    private CountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameView = (FrameLayout) bindings[0];
        this.frameView.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        setRootTag(root);
        // Bit 0x2 ensures the first pass writes the text even if setCount is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the count id is accepted; other ids return false.
        if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCount(@Nullable java.lang.Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a later setCount triggers
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer count = this.count;

        int countInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null count into 0. For example, setCount(null) writes 0 just as
            // setCount(0) does.
            countInt = ViewDataBinding.safeUnbox(count);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.countText.setText(countInt);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
