/*
 * Describes an empty spacer row for a list built with the Epoxy library; it sets no data binding
 * variables and only supplies its default layout. A controller adds it through addTo, after which
 * handlePreBind, the binding step, handlePostBind and later unbind run against the same holder.
 * The bound and unbound listeners are called from those hooks when set. All four listener fields
 * feed equals and hashCode, so setting one changes how the list diffs the row.
 */
package feature.consumption;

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
 * Header spacer model
 */
public class ConsumptionHeaderSpacerModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder>, ConsumptionHeaderSpacerModelBuilder {
    /**
     * Called from handlePostBind after each bind when set; otherwise only equals and hashCode read
     * it.
     */
    private OnModelBoundListener<ConsumptionHeaderSpacerModel, DataBindingHolder> onModelBoundListener;
    /**
     * Called from unbind after the base class has unbound the holder, when set.
     */
    private OnModelUnboundListener<ConsumptionHeaderSpacerModel, DataBindingHolder> onModelUnboundListener;
    /**
     * No bind or unbind hook here calls this or the next listener; only equals and hashCode read
     * them.
     */
    private OnModelVisibilityStateChangedListener<ConsumptionHeaderSpacerModel, DataBindingHolder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ConsumptionHeaderSpacerModel, DataBindingHolder> onModelVisibilityChangedListener;

    /**
     * Overrides the base id setter only to narrow the return type, so chained calls keep this
     * class.
     */
    @Override
    public ConsumptionHeaderSpacerModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Derives the id from a key through the base class, so equal keys give equal ids; returns this
     * for chaining.
     */
    public ConsumptionHeaderSpacerModel idFromKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo puts the model in the controller first; addWithDebugValidation then
        // rejects a second add of the same model and records the state that the later validate
        // calls compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    // Listeners take part in equality only by whether they are set.
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConsumptionHeaderSpacerModel)) {
            return false;
        }
        // Base state such as the id is compared before any field of this class.
        if (!super.equals(o)) {
            return false;
        }
        ConsumptionHeaderSpacerModel that = (ConsumptionHeaderSpacerModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        return (onModelVisibilityChangedListener == null) == (that.onModelVisibilityChangedListener == null);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return LayoutIds.consumption_header_spacer;
    }

    @Override
    public int hashCode() {
        // Each set listener adds 1 at its position before the remaining multiplications by 31.
        // With base hash h and no listeners the result is h*923521 (31 to the fourth). With only
        // the bound listener set it is h*923521 + 29791 (31 cubed). Int overflow wraps silently.
        // The formula must test the same four flags as equals.
        return (((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31
                + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener != null ? 1 : 0);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        // A previous model of another type shares nothing to compare, so binding falls back to the
        // one-argument overload, which sets nothing here.
        if (!(previouslyBoundModel instanceof ConsumptionHeaderSpacerModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ConsumptionHeaderSpacerModel that = (ConsumptionHeaderSpacerModel) previouslyBoundModel;
    }

    @Override
    public String toString() {
        return "ConsumptionHeaderSpacerBindingModel_{}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // The field is read once into a local so the null check and the call use the same
        // reference.
        OnModelBoundListener<ConsumptionHeaderSpacerModel, DataBindingHolder> onModelBoundListener = this.onModelBoundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, position);
        }
        // The check runs after the listener, so a change made by the listener during binding is
        // also reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        // Throws if the model was changed after addTo recorded its state and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public ConsumptionHeaderSpacerModelBuilder withId(@Nullable CharSequence key) {
        // Builder form of idFromKey, typed to the builder interface.
        return idFromKey(key);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<ConsumptionHeaderSpacerModel, DataBindingHolder> onModelUnboundListener = this.onModelUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {}
}
