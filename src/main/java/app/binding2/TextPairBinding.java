/*
 * Abstract base holding two bindable strings and a click listener for a subclass to set and apply.
 * It also keeps the title, divider and subtitle views, received in that constructor order; only
 * the view references are filled here.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    /**
     * Neither string is tied to a view here; the subclass decides which text lands in which view.
     */
    @Bindable
    protected java.lang.String mSecondaryText;
    @Bindable
    protected java.lang.String mPrimaryText;
    @Bindable
    protected android.view.View.OnClickListener mClickHandler;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.view.View divider
        , android.widget.TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.subtitleView = subtitleView;
    }
}
