/*
 * Finds the three tagged views of the medicine type layout: two go to the base class's public
 * fields and the root is kept here. The layout has no variables, so the binding only tracks
 * whether a pass is pending. executeBindings writes no view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds view_substitution_medicine_type, a layout without variables: only its views are looked up.
 */
public class ChipFormBinding extends AbstractChipFormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIndexes = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ChipFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 tagged views: index 0 the root, 1 the unit input and 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sparseIndexes));
    }
    private ChipFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared in this constructor.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first rebind requested here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // False for every id, since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1 before any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
