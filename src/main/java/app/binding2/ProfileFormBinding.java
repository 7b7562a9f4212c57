package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a single input row. It binds a headline string resource, a click handler, a label and
 * two flags to a root layout, a count text, an input layout and its field.
 */
public abstract class ProfileFormBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.Integer mHeadlineRes;
    @Bindable
    protected android.view.View.OnClickListener mClickHandler;
    @Bindable
    protected java.lang.String mLabel;
    @Bindable
    protected java.lang.Boolean mShowError;
    @Bindable
    protected java.lang.Boolean mEditable;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField;

    protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.appcompat.widget.AppCompatTextView countView
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , com.google.android.material.textfield.TextInputEditText inputField
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constraintLayout parameter becomes rootLayout.
        this.rootLayout = constraintLayout;
        this.countView = countView;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
    }
}
