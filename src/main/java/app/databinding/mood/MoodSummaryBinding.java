/*
 * Base for a mood summary row. It exposes the divider, title and action button, and holds the
 * bindable ReasonModel plus separate listeners for the button and the whole row, which subclass
 * setters write.
 */
package app.databinding.mood;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.mood.ReasonModel;

public abstract class MoodSummaryBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button actionButton;

    @Bindable
    protected ReasonModel summary;

    @Bindable
    protected View.OnClickListener buttonClickListener;

    /**
     * ConstraintMoodSummaryBinding attaches this listener to the root layout, not to a child view.
     */
    @Bindable
    protected View.OnClickListener rootClickListener;

    protected MoodSummaryBinding(Object bindingComponent, View root, int localFieldCount,
                                 View divider, TextView titleText, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
}
