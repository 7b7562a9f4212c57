/*
 * Base for a mood reason row. It exposes the divider, title and action button as public final
 * views, and keeps the bindable reason entity and click listener that subclass setters write and
 * executeBindings reads.
 */
package app.databinding.mood;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import library.data.entity.mood.MoodReasonEntity;

public abstract class MoodReasonItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button actionButton;

    @Bindable
    protected MoodReasonEntity reason;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * In ConstraintMoodReasonBinding, divider is the view with id leftView.
     */
    protected MoodReasonItemBinding(Object bindingComponent, View root, int localFieldCount,
                                    View divider, TextView titleText, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
}
