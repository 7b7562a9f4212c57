/*
 * Base binding holding a text view and a divider view, both passed once to the constructor and
 * exposed as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView textView;

    protected TextViewBinding(Object obj, View view, int i, TextView textView, View view2) {
        super(obj, view, i);
        this.textView = textView;
        this.dividerView = view2;
    }
}
