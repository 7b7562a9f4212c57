/*
 * Data binding for a layout whose single view is a FrameLayout, with no variables or bound
 * expressions. The constructor maps that one root view, clears its mapping tag, registers the
 * binding on it and calls invalidateAll. Each rebind pass only resets the dirty flags, and
 * hasPendingBindings reports whether that pass is still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBinding extends BaseFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;

    @NonNull
    private final FrameLayout frameLayout;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public FrameLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // With no id map, the one slot holds the root view located by mapBindings, which the
        // constructor casts to FrameLayout.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private FrameLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 0 observed fields, matching onFieldChange, which handles none.
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.frameLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
