/*
 * Binds a form with an amount dropdown, a time field and a submit button to a ScheduleModel, three
 * listeners, an enabled flag, a hint and an error flag. Each setter stores its value in a field of
 * AltItemFormBinding, sets one dirty bit and requests a rebind. executeBindings later snapshots
 * and clears the bits under the lock and updates only the views whose mask overlaps them. The
 * model is read only inside executeBindings and onFieldChange ignores changes, so a change inside
 * the ScheduleModel appears only after setPlan or invalidateAll marks the binding dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.intake.BindingVariables;
import feature.tracking.substitution.planning.ScheduleModel;

/**
 * Dirty bits: 0x1 plan, 0x2 dropdown click listener, 0x4 item-selected listener, 0x8 submit click
 * listener, 0x10 button enabled, 0x20 hint, 0x40 show-error, 0x80 full pass; 0x100 and 0x200 are
 * added only inside executeBindings to record whether the time is unselected or selected.
 */
public class DropdownFormBinding extends AltItemFormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIndexes = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DropdownFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six slots: 0 is the root ConstraintLayout, 1 the button, 2 and 4 the
        // two text input layouts, 3 and 5 the two dropdown fields, and the private constructor
        // hands slots 1 to 5 to the parent in its parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sparseIndexes));
    }
    private DropdownFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[3]
            );
        this.nameLayout.setTag(null);
        this.dropdownInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.noteLayout.setTag(null);
        this.secondDropdownInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x80 alone gives a full refresh because every view-updating mask in
                // executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
            if (BindingVariables.plan == variableId) {
                setPlan((ScheduleModel) variable);
            }
            else if (BindingVariables.dropdownClickListener == variableId) {
                setSecondaryClick((android.view.View.OnClickListener) variable);
            }
            else if (BindingVariables.itemSelectedListener == variableId) {
                setOnItemSelected((android.widget.AdapterView.OnItemClickListener) variable);
            }
            else if (BindingVariables.submitClickListener == variableId) {
                setPrimaryClick((android.view.View.OnClickListener) variable);
            }
            else if (BindingVariables.buttonEnabled == variableId) {
                setButtonEnabled((Boolean) variable);
            }
            else if (BindingVariables.hint == variableId) {
                setHint((String) variable);
            }
            else if (BindingVariables.editable == variableId) {
                setShowError((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every setter follows one order: store the value, set its dirty bit under the lock, notify
     * property listeners, then request a rebind, so the pending pass sees the new value together
     * with its bit.
     */
    public void setPlan(@Nullable ScheduleModel Plan) {
        this.viewModel = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.plan);
        super.requestRebind();
    }
    public void setPrimaryClick(@Nullable android.view.View.OnClickListener PrimaryClick) {
        this.submitClickListener = PrimaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.submitClickListener);
        super.requestRebind();
    }
    public void setSecondaryClick(@Nullable android.view.View.OnClickListener SecondaryClick) {
        this.dropdownClickListener = SecondaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.dropdownClickListener);
        super.requestRebind();
    }
    public void setOnItemSelected(@Nullable android.widget.AdapterView.OnItemClickListener OnItemSelected) {
        this.itemSelectedListener = OnItemSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.itemSelectedListener);
        super.requestRebind();
    }
    public void setButtonEnabled(@Nullable Boolean ButtonEnabled) {
        this.buttonEnabled = ButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.buttonEnabled);
        super.requestRebind();
    }
    public void setShowError(@Nullable Boolean ShowError) {
        this.showError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.editable);
        super.requestRebind();
    }
    public void setHint(@Nullable String Hint) {
        this.hintText = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.hint);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasAmount = false;
        double viewModelAmountDouble = 0;
        android.view.View.OnClickListener dropdownClickListener = this.dropdownClickListener;
        ScheduleModel viewModel = this.viewModel;
        boolean viewModelTimeMissing = false;
        android.widget.AdapterView.OnItemClickListener itemSelectedListener = this.itemSelectedListener;
        android.view.View.OnClickListener submitClickListener = this.submitClickListener;
        java.lang.Boolean buttonEnabled = this.buttonEnabled;
        boolean buttonEnabledBoolean = false;
        java.lang.Boolean showError = this.showError;
        boolean viewModelTimeSelected = false;
        java.lang.String viewModelTimeText = null;
        java.lang.String secondDropdownText = null;
        boolean viewModelAmountMissing = false;
        boolean showErrorBoolean = false;
        java.lang.String hintText = this.hintText;

        // 0xc1 covers plan, show-error and the full pass. With a null model hasAmount and
        // isTimeSelected stay false, so both missing flags become true, and a null showError
        // unboxes to false.
        if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelHasAmount = viewModel.hasAmount();
                    viewModelTimeSelected = viewModel.isTimeSelected();
                }
                // Example: setPlan with a model whose time is selected gives dirtyFlags 0x1, so
                // 0x200 is added and the time text is read below; with the time unselected 0x100
                // is added instead and the text stays null.
                if ((dirtyFlags & 0x81L) != 0) {
                    // 0x200 marks that the time text has to be read
                    if (viewModelTimeSelected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                showErrorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showError);
                viewModelAmountMissing = !viewModelHasAmount;
                viewModelTimeMissing = !viewModelTimeSelected;
                // The amount is read only for plan or full-pass changes, so setShowError alone
                // (0x40) recomputes the error states from the current model without rewriting
                // either field.
                if ((dirtyFlags & 0x81L) != 0) {
                        if (viewModel != null) {
                            viewModelAmountDouble = viewModel.getAmount();
                        }
                }
        }
        // A null buttonEnabled unboxes to false, so the button stays disabled until true is set.
        if ((dirtyFlags & 0x90L) != 0) {
            buttonEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(buttonEnabled);
        }

        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                    viewModelTimeText = viewModel.getTimeText();
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The time text is used only when the time is selected; otherwise the second field
            // receives null.
            secondDropdownText = viewModelTimeSelected ? viewModelTimeText : null;
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            this.nameLayout.setHint(hintText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Both input layouts get an error state built from the show-error flag and whether the
            // amount or the time is missing, with each message read from string resources at bind
            // time.
            library.core.util.ViewAdapterKt.errorState(this.nameLayout, this.nameLayout.getResources().getString(app.intake.StringIds.amountError), showErrorBoolean, viewModelAmountMissing);
            library.core.util.ViewAdapterKt.errorState(this.noteLayout, this.noteLayout.getResources().getString(app.intake.StringIds.timeError), showErrorBoolean, viewModelTimeMissing);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The amount is shown in the dropdown through setVulgarFraction; a null model leaves
            // it at 0.
            feature.tracking.util.view.TrackingBindingAdapters.setVulgarFraction(this.dropdownInput, viewModelAmountDouble);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondDropdownInput, secondDropdownText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The dropdown entries are reloaded from a string-array resource and rebound with the
            // item listener whenever that listener changes or a full pass runs.
            feature.tracking.util.view.TrackingBindingAdapters.setDropDownValues(this.dropdownInput, this.dropdownInput.getResources().getStringArray(app.intake.IntakeLayoutIds.substitutionSelectorLayout), itemSelectedListener);
        }
        // Example: setButtonEnabled(true) gives dirtyFlags 0x10; only the 0x90 masks overlap, so
        // the button is enabled and no other view is touched.
        if ((dirtyFlags & 0x90L) != 0) {
            this.submitButton.setEnabled(buttonEnabledBoolean);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.secondDropdownInput.setOnClickListener(dropdownClickListener);
        }
    }
    // pending-change bits, one per variable; invalidateAll sets the highest one
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
