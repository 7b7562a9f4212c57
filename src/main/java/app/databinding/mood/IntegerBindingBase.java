package app.databinding.mood;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a bindable, nullable errorText (a string resource id) and exposes no views.
 */
public abstract class IntegerBindingBase extends ViewDataBinding {
    @Bindable
    protected Integer errorText;

    protected IntegerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
