/*
 * Base binding for the reason form, holding its root layout, title, button and text input views
 * plus a bindable text and click listener. The static inflate methods build it from the reasonForm
 * layout through the data binding library, which returns the binding class that layout maps to,
 * cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import feature.consumption.LayoutIds;

public abstract class ReasonFormBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    protected String text;

    @NonNull
    public final AppCompatTextView titleView;

    protected ReasonFormBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, Button button, TextInputLayout textInputLayout, TextInputEditText textInputEditText) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.titleView = appCompatTextView;
        this.button = button;
        this.inputLayout = textInputLayout;
        this.inputEditText = textInputEditText;
    }

    /**
     * Uses the app's default DataBindingComponent; z is passed on as the attach-to-parent flag, so
     * with true the view is added to viewGroup at once.
     */
    @NonNull
    public static ReasonFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReasonFormBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With a null viewGroup there is nothing to attach to, so the inflated view comes back
        // without a parent.
        return (ReasonFormBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.reasonForm, viewGroup, z, obj);
    }
}
