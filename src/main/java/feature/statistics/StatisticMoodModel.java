/*
 * Supplies one mood-statistics row to an Epoxy list and pushes its item into a data-binding
 * layout. A caller sets the item and a text id through the builder interface, then the controller
 * adds the model. From then on the model is treated as frozen: addTo stores its hashCode, and the
 * pre- and post-bind hooks throw if that value has moved. Rebinding over an earlier mood model
 * writes the item only when it has changed.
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
 * Data binding model for the mood statistics item.
 */
public class StatisticMoodModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, StatisticMoodModelBuilder {
    /**
     * Callbacks that may be null; only their presence feeds equals and hashCode.
     */
    private OnModelBoundListener<StatisticMoodModel, DataBindingEpoxyModel.DataBindingHolder> bindListener;

    private OnModelUnboundListener<StatisticMoodModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

    private OnModelVisibilityChangedListener<StatisticMoodModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    private OnModelVisibilityStateChangedListener<StatisticMoodModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

    private StatisticsItem.MoodStatisticsItem item;

    @Override
    public StatisticMoodModel id(long id) {
        super.id(id);
        return this;
    }

    public StatisticMoodModel setIdText(@Nullable java.lang.CharSequence id) {
        // The text is hashed into the long id, so two models with the same text share an id.
        super.id(id);
        return this;
    }

    @Override
    public StatisticMoodModel setItem(StatisticsItem.MoodStatisticsItem item) {
        // Once the model is in a controller, onMutation lets Epoxy reject this setter.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The hash is recorded only after super has added the model, for the checks in the bind
        // hooks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StatisticMoodModel)) return false;
        if (!super.equals(o)) return false;
        StatisticMoodModel that = (StatisticMoodModel) o;
        // Listeners match when both are null or both are set, whatever instances they are.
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
        // Layout used unless another is set; it must declare an item variable.
        return feature.statistics.R.layout.view_holder_statistic_mood;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each set listener adds 1 that is then multiplied by 31 for every later step; a set
        // visibilityStateListener alone adds 31 to the result.
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable reports false when the layout lacks an item variable, turned here into an
        // exception.
        if (!binding.setVariable(BR.item, item)) {
            throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public java.lang.String toString() {
        return "StatisticMoodBindingModel_{"
                + "item=" + item
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Calling the listener first means a model change made inside it is caught by the check
        // below.
        if (this.bindListener != null) {
            this.bindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder controller,
                              DataBindingEpoxyModel.DataBindingHolder parent, int position) {
        // Compares the current hashCode with the one saved in addTo and throws on a mismatch.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public StatisticMoodModelBuilder idText(@Nullable CharSequence text) {
        // Builder-interface form of setIdText; the returned builder is this model.
        return setIdText(text);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Only a previous StatisticMoodModel can be diffed; any other model triggers a full bind.
        if (!(previousModel instanceof StatisticMoodModel)) {
            setDataBindingVariables(binding);
            return;
        }
        StatisticMoodModel that = (StatisticMoodModel) previousModel;
        // The item is set again only when it differs by the same null-aware test as equals, so
        // equal items cost no binding write.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            binding.setVariable(BR.item, item);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        // The unbind listener runs after the superclass unbind completes.
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }
}
