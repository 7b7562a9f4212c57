/*
 * Abstract holder for the one bindable text string, which a concrete subclass writes into its
 * single TextView.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    @Bindable
    protected String text;

    protected BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
