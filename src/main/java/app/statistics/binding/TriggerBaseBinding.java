/*
 * Holds the views of one craving statistics row and the craving item shown in it, for a concrete
 * subclass to look up and fill. Unlike the mood and consumption rows, it also carries an iconView.
 * The views are fixed once constructed, and item is the only bindable variable.
 */
package app.statistics.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import feature.statistics.StatisticsItem;

/**
 * Base binding for a craving statistics entry.
 */
public abstract class TriggerBaseBinding extends ViewDataBinding {

    @NonNull
    public final View iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View badgeView;
    @NonNull
    public final TextView triggerView;
    @NonNull
    public final RelativeTimeTextView timeView;
    @Bindable
    protected StatisticsItem.CravingStatisticsItem item;

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding and stores the six
     * views in the order the subclass passes them.
     */
    protected TriggerBaseBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            View iconView,
            TextView titleView,
            View dividerView,
            View badgeView,
            TextView triggerView,
            RelativeTimeTextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.badgeView = badgeView;
        this.triggerView = triggerView;
        this.timeView = timeView;
    }

}
