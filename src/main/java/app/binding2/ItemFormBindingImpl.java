/*
 * Binds an item form layout to a ScheduleModel and to a set of listener and state variables. Each
 * setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings later
 * takes the flags and clears them under the object lock, then updates only the views whose bits
 * were set. From the view model come the amount text, the time text and whether each one is
 * present; these, together with showError, set the error state of both input layouts. The
 * constructor calls invalidateAll so that the first pass writes every view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.intake.BindingVariables;
import app.intake.StringIds;
import feature.tracking.substitution.planning.ScheduleModel;
import library.core.util.ViewAdapterKt;

public class ItemFormBindingImpl extends ItemFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdIndex = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 viewModel, 0x2 dropdownClickListener, 0x8 submitClickListener, 0x10 buttonEnabled,
     * 0x20 hint, 0x40 textWatcher, 0x80 showError, 0x100 full rebind. Within one pass, 0x200 and
     * 0x400 record whether a time is selected. The constructor replaces the initial -1.
     */
    private long dirtyFlags = -1L;

    public ItemFormBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        // mapBindings fills six slots. Slot 0 is the root ConstraintLayout, 1 the button, 2 the
        // note layout, 3 the dropdown, 4 the name layout and 5 the name input, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndex));
    }

    private ItemFormBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // The local field count is 0 because no observable field is registered, so onFieldChange
        // has nothing to report.
        super(bindingComponent, root,
                0
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (android.widget.Button) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.AutoCompleteTextView) bindings[3]
        );
        // Clears the tags that mapBindings used to locate each view, so the views no longer carry
        // those binding markers.
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.noteLayout.setTag(null);
        this.dropdownInput.setTag(null);
        setRootTag(root);
        // Marks every view dirty, so the first executeBindings writes all of them even if no
        // setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 is part of every mask that executeBindings tests, so a full invalidation
            // passes each check.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check runs under the same lock the setters use, so a bit set concurrently is
            // seen here.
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
        // Returns false for any id this layout does not declare, so the caller can tell that the
        // variable was ignored. A value of the wrong type fails at its cast.
        boolean variableSet = true;
        if (BindingVariables.scheduleModel == variableId) {
            setViewModel((ScheduleModel) variableValue);
        }
        else if (BindingVariables.dropdownClickListener == variableId) {
            setDropdownClickListener(
                    (android.view.View.OnClickListener) variableValue
            );
        }
        else if (BindingVariables.itemSelectedListener == variableId) {
            setItemSelectedListener(
                    (android.widget.AdapterView.OnItemClickListener) variableValue
            );
        }
        else if (BindingVariables.submitClickListener == variableId) {
            setSubmitClickListener((android.view.View.OnClickListener) variableValue);
        }
        else if (BindingVariables.buttonEnabled == variableId) {
            setButtonEnabled((Boolean) variableValue);
        }
        else if (BindingVariables.textWatcher == variableId) {
            setTextWatcher((TextViewBindingAdapter.OnTextChanged) variableValue);
        }
        else if (BindingVariables.showError == variableId) {
            setShowError((Boolean) variableValue);
        }
        else if (BindingVariables.hintText == variableId) {
            setHint((String) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemSelectedListener(@Nullable final AdapterView.OnItemClickListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public void setViewModel(@Nullable final ScheduleModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 falls inside masks 0x101 and 0x181. A new model therefore recomputes both
            // texts and both error states.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.scheduleModel);
        super.requestRebind();
    }

    public void setDropdownClickListener(
            @Nullable final android.view.View.OnClickListener dropdownClickListener
    ) {
        this.dropdownClickListener = dropdownClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.dropdownClickListener);
        super.requestRebind();
    }

    public void setHint(@Nullable final String hintText) {
        this.hintText = hintText;
        synchronized (this) {
            // Bit 0x20 touches only the name layout's hint, through mask 0x120.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.hintText);
        super.requestRebind();
    }

    public void setSubmitClickListener(
            @Nullable final android.view.View.OnClickListener submitClickListener
    ) {
        this.submitClickListener = submitClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.submitClickListener);
        super.requestRebind();
    }

    public void setButtonEnabled(@Nullable final Boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.buttonEnabled);
        super.requestRebind();
    }

    public void setTextWatcher(@Nullable final TextViewBindingAdapter.OnTextChanged textWatcher) {
        this.textWatcher = textWatcher;
        synchronized (this) {
            // Bit 0x40 re-installs the name field's watcher through mask 0x140 and nothing else.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.textWatcher);
        super.requestRebind();
    }

    public void setShowError(@Nullable final Boolean showError) {
        this.showError = showError;
        synchronized (this) {
            // Bit 0x80 falls inside mask 0x181 but not 0x101. Changing showError redraws the error
            // states but leaves both texts untouched.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.showError);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId
    ) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ScheduleModel viewModel = this.viewModel;
        final android.view.View.OnClickListener dropdownClickListener = this.dropdownClickListener;
        final android.view.View.OnClickListener submitClickListener = this.submitClickListener;
        final Boolean buttonEnabled = this.buttonEnabled;
        final String hintText = this.hintText;
        final TextViewBindingAdapter.OnTextChanged textWatcher = this.textWatcher;
        final Boolean showError = this.showError;

        String viewModelTimeString = null;
        String viewModelAmountString = null;
        boolean viewModelIsTimeSelected = false;
        boolean javaLangBooleanShowError = false;
        String cmsStringNameError = null;
        boolean viewModelHasAmount = false;
        String cmsStringNoteError = null;
        boolean buttonEnabledJavaLangBooleanFalse = false;
        boolean showErrorHasAmount = false;
        boolean showErrorIsTimeSelected = false;

        // Mask 0x181 is true for a view-model change, a showError change or a full rebind.
        if ((dirtyFlags & 0x181L) != 0) {
            // The amount text is read only for a view-model change or a full rebind. When only
            // showError changed, the null left here is never written, because setText is gated by
            // the same mask.
            if ((dirtyFlags & 0x101L) != 0) {
                if (viewModel != null) {
                    viewModelAmountString = viewModel.getAmountText();
                }
            }

            // Both presence checks are read for either bit, because the error states need them. A
            // null model leaves both false.
            if (viewModel != null) {
                viewModelHasAmount = viewModel.hasAmount();
                viewModelIsTimeSelected = viewModel.isTimeSelected();
            }
            // Bits 0x400 (time selected) and 0x200 (no time selected) exist only in this local
            // copy. They decide whether getTimeText is called. Example: a new model with a time
            // selected gives 0x101 | 0x400, so the time text is read and shown.
            if ((dirtyFlags & 0x101L) != 0) {
                if (viewModelIsTimeSelected) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // safeUnbox turns a null showError into false.
            javaLangBooleanShowError = ViewDataBinding.safeUnbox(showError);
            // Inverted on purpose. For example, a model with no amount and no time selected passes
            // true to both layouts; so does a null model.
            showErrorHasAmount = !viewModelHasAmount;
            showErrorIsTimeSelected = !viewModelIsTimeSelected;
        }

        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                viewModelTimeString = viewModel.getTimeText();
            }
        }

        if ((dirtyFlags & 0x101L) != 0) {
            if (!viewModelIsTimeSelected) {
                // Keeps the dropdown text null when no time is selected, which makes the dropdown
                // clear on the next setText.
                viewModelTimeString = null;
            }
        }

        if ((dirtyFlags & 0x181L) != 0) {
            // The error messages are looked up again from each layout's resources on every pass
            // that recomputes the error states.
            cmsStringNameError = this.nameLayout.getResources().getString(StringIds.nameError);
            cmsStringNoteError = this.noteLayout.getResources().getString(StringIds.noteError);
        }

        if ((dirtyFlags & 0x110L) != 0) {
            // A null buttonEnabled unboxes to false, which disables the button.
            buttonEnabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(buttonEnabled);
        }

        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelAmountString);
            TextViewBindingAdapter.setText(this.dropdownInput, viewModelTimeString);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // This installs only an on-text-changed callback on nameInput, with the before and
            // after callbacks null. A null textWatcher leaves no callback.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) textWatcher, (TextViewBindingAdapter.AfterTextChanged) null,
                    null);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.nameLayout.setHint(hintText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Each layout receives its message, the unboxed showError and its own missing-value
            // flag. Example: showError true with no amount passes true, true to the name layout.
            ViewAdapterKt.errorState(this.nameLayout, cmsStringNameError, javaLangBooleanShowError, showErrorHasAmount);
            ViewAdapterKt.errorState(this.noteLayout, cmsStringNoteError, javaLangBooleanShowError, showErrorIsTimeSelected);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.submitButton.setEnabled(buttonEnabledJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The listeners are reattached only when their own bit or the full-rebind bit is set,
            // not on every pass.
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.dropdownInput.setOnClickListener(dropdownClickListener);
        }
    }
}
