/*
 * Holds typed references to the views of a form layout for Android data binding: two text-input
 * layouts, two dropdown text fields and a submit button. It also declares the bindable variables
 * for that layout: listeners, a hint string, a ScheduleModel, and flags for the button state and
 * error display. The constructor passes the binding component, the root view and the count of
 * observed local fields to ViewDataBinding, and then stores the view references.
 */
package app.binding2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import feature.tracking.substitution.planning.ScheduleModel;

public abstract class AltItemFormBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final AutoCompleteTextView dropdownInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputLayout noteLayout;

    @NonNull
    public final AutoCompleteTextView secondDropdownInput;

    @Bindable
    protected AdapterView.OnItemClickListener itemSelectedListener;

    @Bindable
    protected String hintText;

    @Bindable
    protected android.view.View.OnClickListener dropdownClickListener;

    @Bindable
    protected android.view.View.OnClickListener submitClickListener;

    @Bindable
    protected ScheduleModel viewModel;

    @Bindable
    protected Boolean buttonEnabled;

    @Bindable
    protected Boolean showError;

    protected AltItemFormBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final TextInputLayout nameLayout,
            final AutoCompleteTextView dropdownInput,
            final Button submitButton,
            final TextInputLayout noteLayout,
            final AutoCompleteTextView secondDropdownInput
    ) {
        // The parent must receive the root and the local field count before any view reference is
        // assigned, because Java requires the super call first.
        super(bindingComponent, root, localFieldCount);
        this.nameLayout = nameLayout;
        this.dropdownInput = dropdownInput;
        this.submitButton = submitButton;
        this.noteLayout = noteLayout;
        this.secondDropdownInput = secondDropdownInput;

    }
}
