/*
 * Base binding holding the button view and the click listener variable that subclasses bind; the
 * constructor sets the button once from the mapped views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @Bindable
    protected View.OnClickListener clickListener;

    protected ButtonBinding(Object obj, View view, int i, MaterialButton materialButton) {
        super(obj, view, i);
        this.button = materialButton;
    }
}
