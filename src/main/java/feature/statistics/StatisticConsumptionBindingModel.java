/*
 * Epoxy model that holds one ConsumptionStatisticsItem and hands it to a data binding as the item
 * variable of the view_holder_statistic_consumption layout. The builder methods item and id write
 * through setItem and idText. addTo records the model's state when the model joins a controller,
 * and handlePreBind and handlePostBind check that this state has not changed since. That check and
 * Epoxy's diffing rely on equals and hashCode, which cover the item and which listeners are set.
 */
package feature.statistics;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A DataBindingEpoxyModel that can be bound to a subclass of databinding.ViewDataBinding.
 */
public class StatisticConsumptionBindingModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder>, ConsumptionStatisticModelBuilder {

    private StatisticsItem.ConsumptionStatisticsItem item;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Throws if the layout has no variable for BR.item, which setVariable reports by returning
        // false.
        if (!binding.setVariable(BR.item, item)) {
            throw new IllegalStateException(
                    "The attribute " + "item"
                            + " was defined in your data binding model (com.airbnb.epoxy"
                            + ".DataBindingEpoxyModel) but a data variable of that "
                            + "name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // With a previous model of this type, only a changed item is pushed to the binding; equal
        // items, including both null, skip setVariable. Any other previous model gets a full bind.
        // Unlike the full bind, this path does not check the result of setVariable.
        if (!(previousModel instanceof StatisticConsumptionBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        StatisticConsumptionBindingModel that = (StatisticConsumptionBindingModel) previousModel;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            binding.setVariable(BR.item, item);
        }

    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return feature.statistics.R.layout.view_holder_statistic_consumption;
    }

    @Override
    public void unbind(DataBindingHolder object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void handlePostBind(DataBindingHolder viewHolder, int position) {
        // The listener runs before the check, so a listener that mutates the model is caught by
        // it.
        if (boundListener != null) {
            boundListener.onModelBound(this, viewHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ConsumptionStatisticModelBuilder item(
            StatisticsItem.ConsumptionStatisticsItem item) {
        // Goes through setItem, so the mutation check also applies to builder calls.
        setItem(item);
        return this;
    }



    /**
     * These listener fields count in equals and hashCode only by whether they are set.
     */
    private OnModelBoundListener<StatisticConsumptionBindingModel, DataBindingHolder> boundListener;

    private OnModelUnboundListener<StatisticConsumptionBindingModel, DataBindingHolder> unboundListener;

    private OnModelVisibilityStateChangedListener<StatisticConsumptionBindingModel, DataBindingHolder> visibilityChangedListener;

    private OnModelVisibilityChangedListener<StatisticConsumptionBindingModel, DataBindingHolder> visibilityListener;

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public StatisticConsumptionBindingModel idLong(long id) {
        super.id(id);
        return this;
    }

    public StatisticConsumptionBindingModel idText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    public StatisticConsumptionBindingModel setItem(
            StatisticsItem.ConsumptionStatisticsItem item) {
        // onMutation runs before the field changes, letting Epoxy reject a change to a model that
        // has already been added to a controller.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that validateStateHasNotChangedSinceAdded compares against in
        // handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public StatisticConsumptionBindingModel id(@Nullable CharSequence id) {
        // Returns this class rather than the builder interface, so calls specific to this model
        // can follow in a chain.
        idText(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StatisticConsumptionBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StatisticConsumptionBindingModel that = (StatisticConsumptionBindingModel) o;
        // Listeners count only by being set or not. Two models with different non-null bound
        // listeners are still equal, so swapping one listener for another does not register as a
        // change.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }

        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }

        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }

        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching equals. Example: with super hash h and no listeners,
        // the result is 31^5*h plus the item's hash, so a change in the item's own hashCode shows
        // up here.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }



    @Override
    public StatisticConsumptionBindingModel id(long id) {
        // Delegates to idLong, which calls the superclass id(long), so there is no recursion.
        return idLong(id);
    }

    @Override
    public String toString() {
        return "StatisticConsumptionBindingModel_{"
                + "item="
                + item
                + "}"
                + super.toString();
    }


}
