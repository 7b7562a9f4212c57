/*
 * Holds the views of one mood statistics row and the mood item shown in it, for a concrete
 * subclass to look up and fill. The view fields are fixed at construction, and item is the single
 * bindable variable that the subclass reads when binding.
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
 * Base binding for a mood statistics entry.
 */
public abstract class MoodReasonBaseBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View badgeView;
    @NonNull
    public final TextView reasonsView;
    @NonNull
    public final RelativeTimeTextView timeView;
    @Bindable
    protected StatisticsItem.MoodStatisticsItem item;

    /**
     * Hands the component, root and observed-field count to ViewDataBinding, then keeps the five
     * views exactly as the subclass passes them.
     */
    protected MoodReasonBaseBinding(Object _bindingComponent,
                View _root,
                int _localFieldCount,
                View dividerView,
                TextView titleView,
                View badgeView,
                TextView reasonsView,
                RelativeTimeTextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.dividerView = dividerView;
        this.titleView = titleView;
        this.badgeView = badgeView;
        this.reasonsView = reasonsView;
        this.timeView = timeView;
    }

}
