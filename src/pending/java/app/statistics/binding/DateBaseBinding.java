/*
 * Holds the views of one substitution statistics row and the substitution item shown in it, for a
 * concrete subclass to look up and fill. timeView is a plain TextView here rather than a
 * relative-time view. The views are fixed at construction, and item is the only bindable variable.
 */
package app.statistics.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import feature.statistics.StatisticsItem;

/**
 * Base binding for a substitution statistics entry.
 */
public abstract class DateBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @Bindable
    protected StatisticsItem.SubstitutionStatisticsItem item;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding and keeps the five
     * views in the supplied order.
     */
    protected DateBaseBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount,
                              TextView titleView,
                              View dividerView,
                              ImageView iconView,
                              TextView nameView,
                              TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.timeView = timeView;
    }

}
