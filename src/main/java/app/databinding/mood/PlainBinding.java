/*
 * Base for bindings with no views or variables of their own; it passes its arguments straight to
 * ViewDataBinding.
 */
package app.databinding.mood;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    protected PlainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
