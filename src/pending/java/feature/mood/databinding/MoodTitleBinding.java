/*
 * Abstract binding base holding a title text view and a bindable text string; its constructor
 * stores only the text view and drops the second view argument.
 */
package feature.mood.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The base class for the data binding.
 */
public abstract class MoodTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @Bindable
    protected String text;

    protected MoodTitleBinding(Object bindingComponent, View root_, int localFieldCount, TextView titleView, View view2) {
        super(bindingComponent, root_, localFieldCount);
        this.titleView = titleView;
    }
}
