/*
 * Abstract base that holds a bindable text string and the TextView that subclasses such as
 * TextCardBinding fill from that string during executeBindings.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class TextBindingBase extends ViewDataBinding {



    @Bindable
    protected String text;



    @NonNull
    public final TextView textView;

    protected TextBindingBase(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
