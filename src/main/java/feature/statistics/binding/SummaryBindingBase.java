/*
 * Holds the bound item and the three TextViews that the subclass writes to. The constructor also
 * receives the divider and icon views but keeps no field for either, so callers cannot reach them
 * through this type.
 */
package feature.statistics.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Written by setSummary and read once per executeBindings pass; it may be null, which binds
     * empty values.
     */
    @Bindable
    protected feature.statistics.StatisticsItem.SubstitutionStatisticsItem mSummary;

    protected SummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountText
        , android.view.View divider
        , android.widget.ImageView icon
        , android.widget.TextView descriptionText
        , android.widget.TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
    }
}
