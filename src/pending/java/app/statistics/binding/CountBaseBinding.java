package app.statistics.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a view that shows a count.
 */
public abstract class CountBaseBinding extends ViewDataBinding {

    /**
     * This is boxed so it can hold null; the concrete binding unboxes null to 0.
     */
    @Bindable
    protected Integer count;

    protected CountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
