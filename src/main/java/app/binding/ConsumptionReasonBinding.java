/*
 * Base binding for a reason row, holding the divider, title and action button views plus the
 * bindable reason entity and click listener that a subclass writes into them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import library.data.entity.substance.ConsumptionReasonEntity;

public abstract class ConsumptionReasonBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final View divider;

    @Bindable
    protected ConsumptionReasonEntity reason;

    @NonNull
    public final TextView titleView;

    /**
     * Parameter order is divider, title, button; subclasses must pass their views in this order.
     */
    protected ConsumptionReasonBinding(Object obj, View view, int i, View view2, TextView textView, Button button) {
        super(obj, view, i);
        this.divider = view2;
        this.titleView = textView;
        this.actionButton = button;
    }
}
