/*
 * Holds typed references to an item form's views for Android data binding: an editable name field,
 * a dropdown field, two input layouts and a submit button. It also declares the bindable variables
 * that drive them. ItemFormBindingImpl extends it and, inside executeBindings, writes these
 * variables into the views. There the view model and showError decide the two layouts' error
 * states, buttonEnabled decides whether the button is enabled, and textWatcher is attached to
 * nameInput.
 */
package app.binding2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import feature.tracking.substitution.planning.ScheduleModel;

public abstract class ItemFormBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputLayout noteLayout;

    @NonNull
    public final AutoCompleteTextView dropdownInput;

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

    /**
     * The callback that the implementation installs on nameInput as its only text-change listener
     * whenever this variable or the whole binding is rebound.
     */
    @Bindable
    protected TextViewBindingAdapter.OnTextChanged textWatcher;

    @Bindable
    protected Boolean showError;

    protected ItemFormBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final TextInputEditText nameInput,
            final TextInputLayout nameLayout,
            final Button submitButton,
            final TextInputLayout noteLayout,
            final AutoCompleteTextView dropdownInput
    ) {
        // The views come already cast from the array that mapBindings built. They are passed in
        // the order the constructor declares, which is not the order of their slots.
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.submitButton = submitButton;
        this.noteLayout = noteLayout;
        this.dropdownInput = dropdownInput;

    }
}
