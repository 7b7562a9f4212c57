/*
 * Base binding for an action row with a divider, title and button, carrying a ConsumptionEntry
 * item plus primary and secondary click listeners for subclasses to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.ConsumptionEntry;

public abstract class ReasonActionBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final View divider;

    @Bindable
    protected ConsumptionEntry item;

    @Bindable
    protected View.OnClickListener secondaryClickListener;

    @NonNull
    public final TextView titleView;

    /**
     * Views arrive as divider, title, button; the three bindable fields stay null until a subclass
     * sets them.
     */
    protected ReasonActionBinding(Object obj, View view, int i, View view2, TextView textView, Button button) {
        super(obj, view, i);
        this.divider = view2;
        this.titleView = textView;
        this.button = button;
    }
}
