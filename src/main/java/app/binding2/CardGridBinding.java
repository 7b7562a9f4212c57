/*
 * Abstract holder for a card layout: nine view references fixed at construction and three
 * @Bindable variables, a nullable row id and two click listeners, that a subclass stores and
 * binds. No setter or binding logic appears here, so these fields only carry state between that
 * subclass and the views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.Long mRowId;
    @Bindable
    protected android.view.View.OnClickListener mFirstClickHandler;
    @Bindable
    protected android.view.View.OnClickListener mSecondClickHandler;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final ImageView footerIcon;
    @NonNull
    public final TextView footerText;

    /**
     * Views are assigned by position and several names cross over: labelView fills titleView,
     * _oldRoot fills divider, subTextView fills subtitleView, divider fills separator, footerText
     * fills captionView and footerTextView fills footerText, so a caller must pass views in this
     * parameter order.
     */
    protected CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelView
        , android.view.View _oldRoot
        , android.widget.ImageView iconView
        , android.widget.TextView subTextView
        , android.view.View divider
        , android.widget.TextView footerText
        , android.view.View footerDivider
        , android.widget.ImageView footerIcon
        , android.widget.TextView footerTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = labelView;
        this.divider = _oldRoot;
        this.iconView = iconView;
        this.subtitleView = subTextView;
        this.separator = divider;
        this.captionView = footerText;
        this.footerDivider = footerDivider;
        this.footerIcon = footerIcon;
        this.footerText = footerTextView;
    }
}
