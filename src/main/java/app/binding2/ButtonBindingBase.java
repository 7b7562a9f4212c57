/*
 * Abstract data-binding base that holds a bindable click listener, which subclasses such as
 * ScheduleAddButtonBinding write and then apply to their views.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class ButtonBindingBase extends ViewDataBinding {



    @Bindable
    protected android.view.View.OnClickListener onClickListener;


    protected ButtonBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
