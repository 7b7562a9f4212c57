/*
 * Binds a card layout to a trigger model and a click listener. The setters store a value, set a
 * dirty bit and request a rebind. executeBindings later snapshots and clears the bits under the
 * object lock and pushes only the affected values to the views. The label shows the model's name,
 * the icon's visibility follows the model's selected flag, and the root layout receives the click
 * listener.
 */
package feature.craving.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import feature.craving.BindingVariables;
import feature.craving.CravingIds;
import feature.craving.model.TriggerModel;
import library.core.util.BindingAdapters;

public class CravingCardBinding2 extends CravingHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(CravingIds.guideline, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    // 0x1: click handler, 0x2: view model, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public CravingCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout, label, icon and guideline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private CravingCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TextView) bindings[1]
            );
        // Tags are cleared after mapBindings has used them to find these views.
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero until executeBindings takes its snapshot and resets the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.clickListener == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((TriggerModel) variable);
        }
        else {
            // Unknown ids report false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TriggerModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of zero, so no observable fields are
        // registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared inside the lock, so a setter that runs after the snapshot marks
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        String viewModelName = null;
        View.OnClickListener clickHandler = null;
        TriggerModel viewModel = this.viewModel;
        boolean viewModelIsSelected = false;

        // 0x5 matches a click-handler change or full invalidation. After only setViewModel the
        // mask is 0x2, and 0x2 & 0x5 is 0, so the listener is not reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            clickHandler = this.clickListener;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model the label gets null text and the icon helper receives false.
            if (viewModel != null) {
                viewModelName = viewModel.getName();
                viewModelIsSelected = viewModel.isSelected();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.label, viewModelName);
            BindingAdapters.setVisibleOrGone(this.iconView, viewModelIsSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setOnClickListener(clickHandler);
        }
    }

}
