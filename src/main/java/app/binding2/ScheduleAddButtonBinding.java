/*
 * Concrete binding for a single add button inside a frame layout. A click listener given through
 * setOnAddScheduleItem, or through setVariable with BindingVariables.onClickListener, is stored in
 * the inherited field; the setter then sets flag bit 0x1 and requests a rebind. executeBindings
 * later takes a snapshot of the flags and copies the listener onto the button.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.intake.BindingVariables;

public class ScheduleAddButtonBinding extends ButtonBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // With no id map, mapBindings finds the two views through their binding tags: slot 0 is
        // the root frame and slot 1 is the button.
        viewsWithIds = null;
    }
    
    
    /**
     * Bit 0x1 marks a new click listener and bit 0x2 marks invalidateAll. Starting at -1 keeps the
     * binding pending until the constructor runs invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final com.google.android.material.button.MaterialButton addButton;

    public ScheduleAddButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    
    private ScheduleAddButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addButton = (com.google.android.material.button.MaterialButton) bindings[1];
        this.addButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.onClickListener == variableId) {
            setOnAddScheduleItem((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnAddScheduleItem(@Nullable android.view.View.OnClickListener OnAddScheduleItem) {
        this.onClickListener = OnAddScheduleItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.onClickListener);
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
            // The flags are read and cleared under the lock, but the button is updated outside it.
            // A setter that runs in between sets its bit again and triggers another pass, so its
            // change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = this.onClickListener;

        // Either bit triggers the update. For example, after invalidateAll the flags are 0x2, 0x2
        // & 0x3 is nonzero, and the current listener, even a null one, is set on the button.
        if ((dirtyFlags & 0x3L) != 0) {

                this.addButton.setOnClickListener(onClickListener);
        }
    }
    

}
