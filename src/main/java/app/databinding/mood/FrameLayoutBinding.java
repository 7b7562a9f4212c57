/*
 * Wraps a layout whose root is a FrameLayout and binds nothing else: there are no ids to look up,
 * no child views and no variables. invalidateAll sets bit 1, so hasPendingBindings is true until
 * executeBindings clears it.
 */
package app.databinding.mood;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBinding extends PlainBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Null because the layout needs no views looked up by id; mapBindings then fills a single
     * slot, the root at index 0.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1L;

    public FrameLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 1, includedLayouts, viewsWithIds));
    }

    private FrameLayoutBinding(DataBindingComponent bindingComponent, View rootView, @NonNull Object[] bindings) {
        super(bindingComponent, rootView, 0);

        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root's tag is the only view setup this binding does.
        rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        // There are no variables, yet every id is reported as handled and none is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
