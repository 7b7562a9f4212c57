/*
 * Abstract data-binding base that exposes a title TextView and a bindable title string, which
 * subclasses set and then render during their rebind pass.
 */
package feature.craving.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CravingTextBindingBase extends ViewDataBinding  {

    @NonNull
    public final TextView titleView;
    @Bindable
    protected String title;

    /**
     * Subclass constructors supply the views that data binding mapped from the layout.
     */
    protected CravingTextBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView titleView, View guideline) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
