/*
 * Data binding for a reason form made of a title, a button, a text input layout and its edit text
 * inside a ConstraintLayout. setVariable routes the text and form click listener ids to setters
 * that store the values in the ReasonFormBinding fields. The constructor maps five views, hands
 * them to the base class in its parameter order and calls invalidateAll, which sets the dirty flag
 * and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import feature.consumption.BindingIds;
import feature.consumption.ResourceIds;

public class ConsumptionFormBinding extends ReasonFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        // Slots 1 to 4 come from these ids in the order the base constructor expects; slot 0 is
        // the root layout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(ResourceIds.titleView, 1);
        sparseIntArray.put(ResourceIds.button, 2);
        sparseIntArray.put(ResourceIds.inputLayout, 3);
        sparseIntArray.put(ResourceIds.inputEditText, 4);
    }

    public ConsumptionFormBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public void setText(@Nullable String str) {
        this.text = str;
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Example: an id equal to BindingIds.text stores the String, formClickListener stores the
        // listener, and any other id returns false; a value of the wrong type for a matched id
        // fails with ClassCastException.
        if (BindingIds.text == i) {
            setText((String) obj);
        } else if (BindingIds.formClickListener != i) {
            return false;
        } else {
            setClickListener((View.OnClickListener) obj);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private ConsumptionFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (AppCompatTextView) objArr[1], (Button) objArr[2], (TextInputLayout) objArr[3], (TextInputEditText) objArr[4]);
        this.dirtyFlags = -1L;
        // The root's mapping tag is cleared after lookup, and setRootTag registers this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
