/*
 * Abstract holder for the name and description strings, which a concrete binding formats into two
 * text views; it adds no behavior of its own.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseNameDescriptionBinding extends ViewDataBinding {
    @Bindable
    protected String name;

    @Bindable
    protected String description;

    protected BaseNameDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
