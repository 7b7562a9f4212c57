/*
 * Describes the action header row of the consumption reason list, whose only data variable is the
 * add-entry click listener passed into its layout. After addTo places the model in a controller,
 * handlePreBind checks it is unchanged. One of the setDataBindingVariables overloads then pushes
 * the listener into the binding. handlePostBind calls the optional bound listener and checks
 * again, and unbind notifies the optional unbound listener. Every listener field,
 * onAddEntryClicked included, feeds equals and hashCode only through whether it is set.
 */
package feature.consumption;

import android.view.View;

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

public class ConsumptionReasonActionHeaderModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder>, ConsumptionReasonActionHeaderModelBuilder {
    /**
     * Called from handlePostBind after each bind when set.
     */
    private OnModelBoundListener<ConsumptionReasonActionHeaderModel, DataBindingHolder> onModelBoundListener;
    private OnModelUnboundListener<ConsumptionReasonActionHeaderModel, DataBindingHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<ConsumptionReasonActionHeaderModel, DataBindingHolder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ConsumptionReasonActionHeaderModel, DataBindingHolder> onModelVisibilityChangedListener;
    /**
     * Bound to the layout variable of the same name. The partial rebind looks only at whether it
     * is set, just as equals and hashCode do.
     */
    private View.OnClickListener onAddEntryClicked;

    @Override
    public ConsumptionReasonActionHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Derives the id from a key through the base class, so equal keys give equal ids.
     */
    public ConsumptionReasonActionHeaderModel idFromKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo adds the model to the controller first. addWithDebugValidation then
        // rejects a repeated add and records the state that handlePreBind and handlePostBind later
        // compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    // Listeners take part in equality only by whether they are set.
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConsumptionReasonActionHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ConsumptionReasonActionHeaderModel that = (ConsumptionReasonActionHeaderModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        // Two headers with the same id, where only one has an add-entry listener, are unequal, so
        // the list treats the row as changed.
        return (onAddEntryClicked == null) == (that.onAddEntryClicked == null);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return LayoutIds.consumption_reason_action_header;
    }

    @Override
    public int hashCode() {
        // Five presence flags are folded in with factor 31. With base hash h and only
        // onAddEntryClicked set, the result is h*28629151 + 1 (31 to the fifth is 28629151), with
        // int overflow wrapping.
        return ((((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31
                + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener != null ? 1 : 0)) * 31 + (onAddEntryClicked != null ? 1 : 0);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with this id. Turning that
        // into an exception makes a layout and model that disagree fail at the first bind, instead
        // of showing a header with no handler.
        if (!binding.setVariable(BR.onAddEntryClicked, onAddEntryClicked)) {
            throw new IllegalStateException("The attribute onAddEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        // Produces, for example,
        // ConsumptionReasonActionHeaderBindingModel_{onAddEntryClicked=null} followed by the base
        // model's string.
        return "ConsumptionReasonActionHeaderBindingModel_{onAddEntryClicked=" + onAddEntryClicked + "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // Read once into a local so the null check and the call see the same reference.
        OnModelBoundListener<ConsumptionReasonActionHeaderModel, DataBindingHolder> onModelBoundListener = this.onModelBoundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, position);
        }
        // Runs after the bound listener, so changes the listener makes are reported too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        // Throws if the model changed after addTo and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public ConsumptionReasonActionHeaderModelBuilder withId(@Nullable CharSequence key) {
        // Builder form of idFromKey, typed to the builder interface.
        return idFromKey(key);
    }

    // Rebinds only the variables that differ from the previously bound model.
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        // A previous model of another type gives nothing to compare, so every variable is set
        // through the one-argument overload.
        if (!(previouslyBoundModel instanceof ConsumptionReasonActionHeaderModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ConsumptionReasonActionHeaderModel that = (ConsumptionReasonActionHeaderModel) previouslyBoundModel;
        View.OnClickListener onAddEntryClicked = this.onAddEntryClicked;
        // Only a change between set and unset causes a rebind here, matching how equals treats the
        // listener.
        if ((onAddEntryClicked == null) != (that.onAddEntryClicked == null)) {
            binding.setVariable(BR.onAddEntryClicked, onAddEntryClicked);
        }
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The base class unbinds first, so the unbound listener runs after that work is done.
        super.unbind(holder);
        OnModelUnboundListener<ConsumptionReasonActionHeaderModel, DataBindingHolder> onModelUnboundListener = this.onModelUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }
}
