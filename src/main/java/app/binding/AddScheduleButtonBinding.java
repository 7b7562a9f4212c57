/*
 * Data binding for a layout whose only mapped view is a MaterialButton, exposing one bindable
 * variable, the add-schedule click listener. The constructor maps the root into a one-slot array,
 * hands the button to ButtonBinding and calls invalidateAll, which marks the binding dirty and
 * asks for a rebind; executeBindings then just clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import feature.consumption.BindingIds;

public class AddScheduleButtonBinding extends ButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public AddScheduleButtonBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // No id map is needed, because the single slot holds the root view, which the private
        // constructor casts to the MaterialButton.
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setOnAddScheduleItem(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any other id returns false, so the caller knows the variable is not handled here; a
        // value that is not a View.OnClickListener fails with ClassCastException.
        if (BindingIds.onAddScheduleItem != i) {
            return false;
        }
        setOnAddScheduleItem((View.OnClickListener) obj);
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private AddScheduleButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (MaterialButton) objArr[0]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
