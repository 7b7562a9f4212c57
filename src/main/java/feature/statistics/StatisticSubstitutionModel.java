/*
 * Supplies one substitution-statistics row to an Epoxy list whose layout is filled by Android data
 * binding. The builder interface sets the item and a text id, the controller then adds the model,
 * and binding copies the item into the layout's item variable. addTo records the hashCode and the
 * pre- and post-bind hooks compare against it, so the model must not change after being added. A
 * rebind over an earlier substitution model writes the item only if it changed.
 */
package feature.statistics;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

/**
 * Data binding model for the substitution statistics item.
 */
public class StatisticSubstitutionModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, StatisticSubstitutionModelBuilder {
    /**
     * Optional listeners; equals and hashCode depend only on whether each is non-null.
     */
    private OnModelBoundListener<StatisticSubstitutionModel, DataBindingEpoxyModel.DataBindingHolder> bindListener;

    private OnModelUnboundListener<StatisticSubstitutionModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

    private OnModelVisibilityChangedListener<StatisticSubstitutionModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    private OnModelVisibilityStateChangedListener<StatisticSubstitutionModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

    /**
     * Row data for the layout; may be null, which equals only another null item.
     */
    private StatisticsItem.SubstitutionStatisticsItem item;

    @Override
    public StatisticSubstitutionModel id(long id) {
        super.id(id);
        return this;
    }

    public StatisticSubstitutionModel setIdText(@Nullable java.lang.CharSequence id) {
        // Epoxy turns the text into the long id by hashing, so equal texts give equal ids.
        super.id(id);
        return this;
    }

    @Override
    public StatisticSubstitutionModel setItem(StatisticsItem.SubstitutionStatisticsItem item) {
        // onMutation has Epoxy refuse this change once the model is in a controller.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hashCode after super's add, for the later checks in the bind hooks.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StatisticSubstitutionModel)) return false;
        if (!super.equals(o)) return false;
        StatisticSubstitutionModel that = (StatisticSubstitutionModel) o;
        // Two models with different callback instances still match here, so replacing a lambda
        // alone does not count as a change.
        if ((bindListener == null) != (that.bindListener == null)) return false;
        if ((unbindListener == null) != (that.unbindListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if (item != null ? !item.equals(that.item) : that.item != null) return false;
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Layout bound for the row unless another is set; it must declare an item variable.
        return feature.statistics.R.layout.view_holder_statistic_substitution;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A set listener contributes 1 before the remaining multiplications; e.g. unbindListener
        // alone adds 31^3 = 29791.
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false if the layout has no item variable, surfacing as an exception
        // on bind.
        if (!binding.setVariable(BR.item, item)) {
            throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public java.lang.String toString() {
        return "StatisticSubstitutionBindingModel_{"
                + "item=" + item
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The listener runs before validation so an edit made inside it is detected.
        if (this.bindListener != null) {
            this.bindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder controller,
                              DataBindingEpoxyModel.DataBindingHolder parent, int position) {
        // Throws if the hashCode differs from the one saved in addTo, i.e. the model changed
        // before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public StatisticSubstitutionModelBuilder idText(@Nullable CharSequence text) {
        // Text-id setter from the builder interface; setIdText returns this model.
        return setIdText(text);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type has nothing comparable, so the item is bound in full.
        if (!(previousModel instanceof StatisticSubstitutionModel)) {
            setDataBindingVariables(binding);
            return;
        }
        StatisticSubstitutionModel that = (StatisticSubstitutionModel) previousModel;
        // The item is written only when it differs by the null-aware test used in equals, so equal
        // items skip the binding write.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            binding.setVariable(BR.item, item);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (unbindListener != null) {
            // Notified after the superclass unbind has finished.
            unbindListener.onModelUnbound(this, holder);
        }
    }
}
