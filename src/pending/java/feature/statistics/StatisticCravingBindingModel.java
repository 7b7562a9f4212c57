/*
 * Epoxy data-binding model that holds one CravingStatisticsItem and offers it to a binding under
 * BindingVariables.item, with d1 naming LayoutIds.view_holder_statistic_craving as the layout. The
 * builder calls item and id route through setItem and idText, which call p1 and super.l1. equals
 * and hashCode look at the superclass, the item, and whether each listener field is set.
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
public class StatisticCravingBindingModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder>, CravingStatisticModelBuilder {

    private StatisticsItem.CravingStatisticsItem item;

    @Override
    protected void I1(ViewDataBinding binding) {
        // Throws IllegalStateException when setVariable returns false for BindingVariables.item.
        if (!binding.setVariable(BindingVariables.item, item)) {
            throw new IllegalStateException(
                    "The attribute " + "item"
                            + " was defined in your data binding model (com.airbnb.epoxy"
                            + ".DataBindingEpoxyModel) but a data variable of that "
                            + "name was not found in the layout.");
        }
    }

    @Override
    protected void J1(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type gets the full I1 path. For a previous model of this
        // type, item is set again only when it differs, with both null counting as equal, and the
        // result of setVariable is not checked here.
        if (!(previousModel instanceof StatisticCravingBindingModel)) {
            I1(binding);
            return;
        }
        StatisticCravingBindingModel that = (StatisticCravingBindingModel) previousModel;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            binding.setVariable(BindingVariables.item, item);
        }

    }

    @Override
    @LayoutRes
    protected int d1() {
        return LayoutIds.view_holder_statistic_craving;
    }

    @Override
    public void u1(DataBindingHolder object) {
        // super.u1 runs first; then, if unboundListener is set, its a method receives this model
        // and the holder.
        super.u1(object);
        if (unboundListener != null) {
            unboundListener.a(this, object);
        }
    }

    @Override
    public void M(DataBindingHolder viewHolder, int position) {
        if (boundListener != null) {
            // boundListener.a runs before v1, and v1 gets the position and a message about a
            // change during the bind call.
            boundListener.a(this, viewHolder, position);
        }
        v1("The model was changed during the bind call.", position);
    }

    @Override
    public CravingStatisticModelBuilder item(StatisticsItem.CravingStatisticsItem item) {
        // Routes through setItem, so the p1 call also runs for builder use.
        setItem(item);
        return this;
    }



    /**
     * Listener fields, compared in equals and hashCode only by whether they are set.
     */
    private OnModelBoundListener<StatisticCravingBindingModel, DataBindingHolder> boundListener;

    private OnModelUnboundListener<StatisticCravingBindingModel, DataBindingHolder> unboundListener;

    private OnModelVisibilityStateChangedListener<StatisticCravingBindingModel, DataBindingHolder> visibilityChangedListener;

    private OnModelVisibilityChangedListener<StatisticCravingBindingModel, DataBindingHolder> visibilityListener;

    @Override
    public void T0(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        // T0 passes v1 the position and a message about a change between adding to the controller
        // and binding.
        v1("The model was changed between being added to the controller and being bound.", position);
    }

    public StatisticCravingBindingModel idLong(long id) {
        // Calls the superclass k1 directly, so the k1 override below, which calls idLong, does not
        // loop.
        super.k1(id);
        return this;
    }

    public StatisticCravingBindingModel idText(@Nullable CharSequence id) {
        super.l1(id);
        return this;
    }

    public StatisticCravingBindingModel setItem(
            StatisticsItem.CravingStatisticsItem item) {
        // p1 is called before the new item is stored.
        p1();
        this.item = item;
        return this;
    }

    @Override
    public void X0(EpoxyController controller) {
        // super.X0 runs before Y0, and both receive the same controller.
        super.X0(controller);
        Y0(controller);
    }

    @Override
    public CravingStatisticModelBuilder id(@Nullable CharSequence id) {
        // Returns the builder type and sets the id through idText and super.l1.
        idText(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StatisticCravingBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StatisticCravingBindingModel that = (StatisticCravingBindingModel) o;
        // Two models with different non-null listeners still compare equal; only null versus
        // non-null makes them differ.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }

        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }

        if ((visibilityListener == null) != (that.visibilityListener == null)) {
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
        // Each listener adds 1 or 0, in step with equals. Example: with no listeners and super
        // hash h, the result is 31^5*h plus the item's hash, or plus 0 when item is null.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }



    @Override
    public EpoxyModel k1(long id) {
        return idLong(id);
    }

    @Override
    public String toString() {
        return "StatisticCravingBindingModel_{"
                + "item="
                + item
                + "}"
                + super.toString();
    }


}
