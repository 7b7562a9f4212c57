/*
 * Holds the views of a date and time picker row as public final fields, plus the three bindable
 * values that drive them: a nullable timestamp and two click listeners. Subclasses resolve the
 * views from the layout and pass them to the constructor in a fixed order. Their setters write the
 * protected fields that executeBindings later reads.
 */
package app.databinding.mood;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DateTimeBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView valueLabel;

    @NonNull
    public final View firstButtonView;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View secondButtonView;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView titleText;

    /**
     * A boxed Long, so it may be null; DateTimePickerBinding binds null as 0.
     */
    @Bindable
    protected Long timestamp;

    @Bindable
    protected View.OnClickListener firstClickListener;

    @Bindable
    protected View.OnClickListener secondClickListener;

    /**
     * Arguments are stored as given, one per field, with no null checks.
     */
    protected DateTimeBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView valueLabel, View firstButtonView,
                                  ImageView firstIcon, TextView dateText, View separatorView,
                                  TextView timeText, View secondButtonView,
                                  ImageView secondIcon, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.valueLabel = valueLabel;
        this.firstButtonView = firstButtonView;
        this.firstIcon = firstIcon;
        this.dateText = dateText;
        this.separatorView = separatorView;
        this.timeText = timeText;
        this.secondButtonView = secondButtonView;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
    }
}
