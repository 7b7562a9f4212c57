package feature.statistics.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a binding whose only variable is a nullable Integer message, a string resource id.
 */
public abstract class CountBindingBase extends ViewDataBinding {

    @Bindable
    protected Integer mMessage;

    protected CountBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
