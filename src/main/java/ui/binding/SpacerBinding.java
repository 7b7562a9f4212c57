/*
 * Binds a layout whose root is a single Space view, with no variables. Construction maps one slot,
 * resets the root's tag and raises the only flag. The next rebind clears that flag without
 * touching any view, and hasPendingBindings then returns false.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpacerBinding extends BaseSpacerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.Space spacer;

    // Flag 0x1: invalidate all
    private long dirtyFlags = -1L;


    public SpacerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only, the Space root at index 0, with no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {

            // No view depends on data, so a rebind only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) return true;
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // 0x1 is the only flag, and it stands for invalidate-all.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private SpacerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
      );

        this.spacer = (android.widget.Space) bindings[0];
        this.spacer.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
