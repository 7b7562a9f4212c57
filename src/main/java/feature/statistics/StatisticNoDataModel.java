/*
 * Supplies the no-data statistics row to an Epoxy list, filling a data-binding layout with a
 * single nullable Integer message. A caller sets the message and id, the controller adds the
 * model, and binding writes the message into the layout's message variable. addTo saves the
 * hashCode, and both bind hooks throw if it differs, so setters must run before adding. A rebind
 * over an earlier no-data model writes the message only when it changed.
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
 * Model for the no data statistics item.
 */
public class StatisticNoDataModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, StatisticNoDataModelBuilder {
    /**
     * Listeners that may stay null; equality and hashing see only whether each is present.
     */
    private OnModelBoundListener<StatisticNoDataModel, DataBindingEpoxyModel.DataBindingHolder> bindListener;

    private OnModelUnboundListener<StatisticNoDataModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

    private OnModelVisibilityChangedListener<StatisticNoDataModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    private OnModelVisibilityStateChangedListener<StatisticNoDataModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

    /**
     * Sent to the layout's message variable; null is allowed and equals only another null.
     */
    private Integer message;

    @Override
    public StatisticNoDataModel id(long id) {
        super.id(id);
        return this;
    }

    public StatisticNoDataModel setIdText(@Nullable java.lang.CharSequence id) {
        // Text ids are hashed by Epoxy into the same long id that id(long) sets.
        super.id(id);
        return this;
    }

    @Override
    public StatisticNoDataModel setMessage(Integer message) {
        // onMutation stops this change once the model has been added to a controller.
        onMutation();
        this.message = message;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the hashCode after super adds the model, as the baseline for the bind hooks.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StatisticNoDataModel)) return false;
        if (!super.equals(o)) return false;
        StatisticNoDataModel that = (StatisticNoDataModel) o;
        // Only null versus set is compared, so fresh callback instances do not make models
        // unequal.
        if ((bindListener == null) != (that.bindListener == null)) return false;
        if ((unbindListener == null) != (that.unbindListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        // Integer.equals compares values, so two models holding the same number are equal even if
        // the boxes differ.
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The bound layout unless overridden; it needs a message variable.
        return feature.statistics.R.layout.view_holder_statistic_no_data;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With all listeners null and no message, the result is the super hash times 31^5, since
        // every step adds 0.
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // A false result means the layout declares no message variable, which fails the bind.
        if (!binding.setVariable(BR.message, message)) {
            throw new IllegalStateException("The attribute message was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public java.lang.String toString() {
        return "StatisticNoDataBindingModel_{"
                + "message=" + message
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The listener is invoked first so the following check catches any edit it makes.
        if (this.bindListener != null) {
            this.bindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder controller,
                              DataBindingEpoxyModel.DataBindingHolder parent, int position) {
        // Throws when the model changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public StatisticNoDataModelBuilder idText(@Nullable CharSequence text) {
        // Builder-interface text-id setter; setIdText hands back this model.
        return setIdText(text);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of any other type cannot be diffed, so the message is bound in full.
        if (!(previousModel instanceof StatisticNoDataModel)) {
            setDataBindingVariables(binding);
            return;
        }
        StatisticNoDataModel that = (StatisticNoDataModel) previousModel;
        // For the same type, the message is written only when it differs; e.g. 5 followed by 5
        // leaves the binding untouched.
        if (message != null ? !message.equals(that.message) : that.message != null) {
            binding.setVariable(BR.message, message);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        // Fires after the superclass has unbound the holder.
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }
}
