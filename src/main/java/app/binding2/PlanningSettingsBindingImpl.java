/*
 * Binds a plan settings screen to a SubstitutionNotificationViewModel. Six LiveData values from
 * the model drive three switches, a save button, a dropdown field with its layout, and a title
 * view. Setting the view model or the item-selected listener sets a dirty bit and requests a
 * rebind. executeBindings then re-reads each dirty LiveData, registers itself as that LiveData's
 * observer in a fixed slot from 0 to 5, and writes the unboxed value into views. When a registered
 * LiveData changes, onFieldChange maps its slot to that value's bit, so the next pass re-reads
 * only that value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;

import app.intake.BindingVariables;
import app.intake.IntakeLayoutIds;
import app.intake.ViewIds;
import feature.tracking.substitution.planning.SubstitutionNotificationViewModel;
import feature.tracking.util.view.TrackingBindingAdapters;

public class PlanningSettingsBindingImpl extends PlanDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(ViewIds.scrollView, 8);
        viewIdIndex.put(ViewIds.centerGuideline, 9);
        viewIdIndex.put(ViewIds.endGuideline, 10);
        viewIdIndex.put(ViewIds.bottomGuideline, 11);
        viewIdIndex.put(ViewIds.startGuideline, 12);
        viewIdIndex.put(ViewIds.subtitleText, 13);
        viewIdIndex.put(ViewIds.titleText, 14);
        viewIdIndex.put(ViewIds.toolbar, 15);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    private final MaterialTextView titleView;

    /**
     * Bits: 0x1 retroactivePlanEnabled, 0x2 lead time, 0x4 extraNotificationEnabled, 0x8
     * notificationActivated, 0x10 dropdown enabled, 0x20 extraNotificationActivated, 0x40
     * onItemSelected, 0x80 viewModel, 0x100 full rebind.
     */
    private long dirtyFlags = -1L;

    public PlanningSettingsBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdIndex));
    }

    private PlanningSettingsBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Six local fields, one for each LiveData slot that updateLiveDataRegistration uses in
        // executeBindings.
        super(bindingComponent, root,
                6
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.AutoCompleteTextView) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
        );
        // Clears the tags that mapBindings used to locate the bound views; titleView and the root
        // are cleared after they are cast.
        this.inputLayout.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (MaterialTextView) bindings[7];
        this.titleView.setTag(null);
        this.enabledSwitch.setTag(null);
        this.repeatSwitch.setTag(null);
        this.saveButton.setTag(null);
        this.activeSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 is part of every mask tested in executeBindings, so a full invalidation
            // re-reads all six LiveData and rewrites every view.
            dirtyFlags = 0x100L;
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
    public boolean setVariable(
            final int variableId, @Nullable final Object variableValue
    ) {
        boolean variableSet = true;
        // Ids that this layout does not declare return false and leave the binding unchanged.
        if (BindingVariables.onItemSelected == variableId) {
            setOnItemSelected(
                    (android.widget.AdapterView.OnItemClickListener) variableValue
            );
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((SubstitutionNotificationViewModel) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnItemSelected(@Nullable final AdapterView.OnItemClickListener OnItemSelected) {
        this.onItemSelected = OnItemSelected;
        synchronized (this) {
            // Bit 0x40 reaches only the dropdown-values step, through mask 0x140. A new listener
            // does not re-read any LiveData.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.onItemSelected);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final SubstitutionNotificationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 is part of every LiveData mask. A new model therefore re-reads all six
            // values and moves each observer registration to the new model's LiveData.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId
    ) {
        // The slot numbers match the first argument of each updateLiveDataRegistration call. An
        // unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onSelectionChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onCountChanged((LiveData<Integer>) object, fieldId);
            case 2:
                return onTitleChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onVisibilityChanged((LiveData<Boolean>) object, fieldId);
            case 4:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 5:
                return onEditingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onSelectionChanged(LiveData<Boolean> inViewModelRetroactivePlanEnabled, int fieldId) {
        // Slot 0 is retroactivePlanEnabled. Only a change reported with the id
        // BindingVariables.all sets the bit, and returning true tells the library that the binding
        // needs a rebind.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(LiveData<Integer> inViewModelExtraNotificationLeadTime, int fieldId) {
        // Slot 1 is the lead-time LiveData, mapped to bit 0x2.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(LiveData<Boolean> inViewModelExtraNotificationEnabled, int fieldId) {
        // Slot 2 is extraNotificationEnabled, mapped to bit 0x4.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityChanged(LiveData<Boolean> inViewModelNotificationActivated, int fieldId) {
        // Slot 3 is notificationActivated, mapped to bit 0x8.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> inViewModelExtraNotificationDropdownEnabled, int fieldId) {
        // Slot 4 is the dropdown-enabled LiveData, mapped to bit 0x10.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onEditingChanged(LiveData<Boolean> inViewModelExtraNotificationActivated, int fieldId) {
        // Slot 5 is extraNotificationActivated, mapped to bit 0x20.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AdapterView.OnItemClickListener onItemSelected = this.onItemSelected;
        final SubstitutionNotificationViewModel viewModel = this.viewModel;

        boolean viewModelRetroactivePlanEnabled = false;
        int viewModelExtraNotificationLeadTime = 0;
        boolean viewModelExtraNotificationEnabled = false;
        boolean viewModelNotificationActivated = false;
        boolean viewModelExtraNotificationDropdownEnabled = false;
        boolean viewModelExtraNotificationActivated = false;

        // Mask 0x1BF covers every LiveData bit, the view model and the full rebind. It leaves out
        // 0x40, because a listener change alone needs no reads.
        if ((dirtyFlags & 0x1BFL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Boolean> temp_0;
                if (viewModel != null) {
                    temp_0 = viewModel.getRetroactivePlanEnabled();
                } else {
                    temp_0 = null;
                }
                // Registering null when the model is null drops the observer on whatever LiveData
                // this slot held before.
                updateLiveDataRegistration(0, temp_0);
                // A missing model, a missing LiveData or a null value all unbox to false, so the
                // switch shows unchecked.
                viewModelRetroactivePlanEnabled = ViewDataBinding.safeUnbox(temp_0 != null ? temp_0.getValue() : null);
            }

            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Integer> temp;
                if (viewModel != null) {
                    temp = viewModel.getExtraNotificationLeadTime();
                } else {
                    temp = null;
                }
                updateLiveDataRegistration(1, temp);
                // The lead time unboxes to 0 when the model, the LiveData or its value is null.
                viewModelExtraNotificationLeadTime = ViewDataBinding.safeUnbox(temp != null ? temp.getValue() : null);
            }

            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Boolean> temp;
                if (viewModel != null) {
                    temp = viewModel.getExtraNotificationEnabled();
                } else {
                    temp = null;
                }
                updateLiveDataRegistration(2, temp);
                viewModelExtraNotificationEnabled = ViewDataBinding.safeUnbox(temp != null ? temp.getValue() : null);
            }

            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<Boolean> temp;
                if (viewModel != null) {
                    temp = viewModel.getNotificationActivated();
                } else {
                    temp = null;
                }
                updateLiveDataRegistration(3, temp);
                viewModelNotificationActivated = ViewDataBinding.safeUnbox(temp != null ? temp.getValue() : null);
            }

            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> temp;
                if (viewModel != null) {
                    temp = viewModel.getExtraNotificationDropdownEnabled();
                } else {
                    temp = null;
                }
                updateLiveDataRegistration(4, temp);
                viewModelExtraNotificationDropdownEnabled = ViewDataBinding.safeUnbox(temp != null ? temp.getValue() : null);
            }

            if ((dirtyFlags & 0x1A0L) != 0) {
                LiveData<Boolean> temp;
                if (viewModel != null) {
                    temp = viewModel.getExtraNotificationActivated();
                } else {
                    temp = null;
                }
                updateLiveDataRegistration(5, temp);
                viewModelExtraNotificationActivated = ViewDataBinding.safeUnbox(temp != null ? temp.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The single dropdown-enabled value enables or disables both the input layout and the
            // title view.
            this.inputLayout.setEnabled(viewModelExtraNotificationDropdownEnabled);
            this.titleView.setEnabled(viewModelExtraNotificationDropdownEnabled);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TrackingBindingAdapters.setSelectedValue(this.inputField, viewModelExtraNotificationLeadTime);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The dropdown entries are reloaded from a string-array resource, together with the
            // current listener, only when the listener changes or on a full rebind.
            TrackingBindingAdapters.setDropDownValues(this.inputField,
                    this.inputField.getResources().getStringArray(IntakeLayoutIds.scheduleAddButtonLayout),
                    onItemSelected
            );
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // notificationActivated sets both the checked state of enabledSwitch and whether the
            // save button is enabled.
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, viewModelNotificationActivated);
            this.saveButton.setEnabled(viewModelNotificationActivated);
        }
        if ((dirtyFlags & 0x1A0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.repeatSwitch, viewModelExtraNotificationActivated);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // repeatSwitch takes its checked state and its enabled state from separate LiveData
            // with separate bits, so each one updates on its own.
            this.repeatSwitch.setEnabled(viewModelExtraNotificationEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.activeSwitch, viewModelRetroactivePlanEnabled);
        }
    }
}
