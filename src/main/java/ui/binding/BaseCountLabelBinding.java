package ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the listTitle and label variables. The listTitle, a string resource id, is boxed, so it
 * may be null.
 */
public abstract class BaseCountLabelBinding extends ViewDataBinding {
    @Bindable
    protected Integer listTitle;

    @Bindable
    protected CharSequence label;

    protected BaseCountLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
