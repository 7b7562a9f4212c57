/*
 * Abstract binding for a layout with no exposed views and no variables; it only forwards
 * construction to ViewDataBinding.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSpacerBinding extends ViewDataBinding {
    protected BaseSpacerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
