/*
 * Base exposing one TextView and one plain View as public final fields; ConstraintTextBinding
 * fills them from the views with ids textInput and leftView.
 */
package app.databinding.mood;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextAndViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    @NonNull
    public final View view;

    protected TextAndViewBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView textView, View view) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.view = view;
    }
}
