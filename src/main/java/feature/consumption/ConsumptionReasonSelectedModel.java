/*
 * Describes a list row showing one selected consumption reason with a remove action, binding the
 * entry and the remove click listener into its layout. Callers set both through the chainable
 * entry and onRemoveEntryClicked setters before adding the model with addTo. Each setter first
 * calls onMutation, so the base model can refuse changes once it is in a controller. On bind,
 * every variable is set, unless a previous model of this type was bound; then only the changed
 * ones are set. The entry decides change through its own equals, while the listener counts only by
 * presence.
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
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import library.data.entity.substance.ConsumptionReasonEntity;

/**
 * Model used to represent a selected consumption reason entry
 */
public class ConsumptionReasonSelectedModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder>, ConsumptionReasonSelectedModelBuilder {
    /**
     * Called from handlePostBind after each bind when set.
     */
    private OnModelBoundListener<ConsumptionReasonSelectedModel, DataBindingHolder> onModelBoundListener;
    private OnModelUnboundListener<ConsumptionReasonSelectedModel, DataBindingHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<ConsumptionReasonSelectedModel, DataBindingHolder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ConsumptionReasonSelectedModel, DataBindingHolder> onModelVisibilityChangedListener;
    /**
     * The reason shown by the row. It is compared and hashed by value, so
     * ConsumptionReasonEntity's equals and hashCode decide whether the row counts as changed.
     */
    private ConsumptionReasonEntity entry;
    /**
     * Holds the wrapped remove listener, or null after a null listener was passed.
     */
    private View.OnClickListener onRemoveEntryClicked;

    @Override
    public ConsumptionReasonSelectedModel entry(ConsumptionReasonEntity entry) {
        // onMutation runs before the field is written, so a rejected change leaves the model as it
        // was.
        onMutation();
        this.entry = entry;
        return this;
    }

    /**
     * Plain getter; returns null until entry has been set.
     */
    public ConsumptionReasonEntity entry() {
        return entry;
    }

    @Override
    public ConsumptionReasonSelectedModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Derives the id from a key through the base class, so equal keys give equal ids.
     */
    public ConsumptionReasonSelectedModel idFromKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ConsumptionReasonSelectedModel onRemoveEntryClicked(
            OnModelClickListener<ConsumptionReasonSelectedModel, DataBindingHolder> listener) {
        // Checked before the listener field is touched, as in the entry setter.
        onMutation();
        // A null listener clears the handler. Any other listener is wrapped into a
        // View.OnClickListener that the layout can bind, which passes clicks on together with this
        // model. Each call makes a new wrapper.
        if (listener == null) {
            onRemoveEntryClicked = null;
        } else {
            onRemoveEntryClicked = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo adds the model first. addWithDebugValidation then rejects a repeated add
        // and records the state later compared in handlePreBind and handlePostBind.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    // Listeners take part in equality only by whether they are set.
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConsumptionReasonSelectedModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ConsumptionReasonSelectedModel that = (ConsumptionReasonSelectedModel) o;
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
        ConsumptionReasonEntity entry = this.entry;
        // Null-safe comparison. Two null entries match, and a null entry never matches a non-null
        // one; otherwise ConsumptionReasonEntity.equals decides.
        if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
            return false;
        }
        return (onRemoveEntryClicked == null) == (that.onRemoveEntryClicked == null);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return LayoutIds.consumption_reason_selected;
    }

    @Override
    public int hashCode() {
        // Unlike the listeners, the entry contributes its full hash code, and a null entry counts
        // as 0. With base hash h, no listeners and entry hash e, the result is h*887503681 + e*31
        // (31 to the sixth), wrapping on int overflow.
        int result = ((((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31
                + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        ConsumptionReasonEntity entry = this.entry;
        return (result + (entry != null ? entry.hashCode() : 0)) * 31 + (onRemoveEntryClicked != null ? 1 : 0);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout lacks the variable. The first missing one
        // throws, leaving any later variable unset.
        if (!binding.setVariable(BR.entry, entry)) {
            throw new IllegalStateException("The attribute entry was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.onRemoveEntryClicked, onRemoveEntryClicked)) {
            throw new IllegalStateException("The attribute onRemoveEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        // Lists the entry through its own toString, then the listener, then the base model's
        // string.
        return "ConsumptionReasonSelectedBindingModel_{entry=" + entry + ", onRemoveEntryClicked=" + onRemoveEntryClicked + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // Read once into a local so the null check and the call see the same reference.
        OnModelBoundListener<ConsumptionReasonSelectedModel, DataBindingHolder> onModelBoundListener = this.onModelBoundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, position);
        }
        // Runs after the bound listener, so changes the listener makes are reported too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        // Throws if a setter changed the model after addTo and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public ConsumptionReasonSelectedModelBuilder withId(@Nullable CharSequence key) {
        // Builder form of idFromKey, typed to the builder interface.
        return idFromKey(key);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The base class unbinds first; the unbound listener is told afterwards.
        super.unbind(holder);
        OnModelUnboundListener<ConsumptionReasonSelectedModel, DataBindingHolder> onModelUnboundListener = this.onModelUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    // Rebinds only the variables that differ from the previously bound model.
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        // A previous model of another type gives nothing to compare, so both variables are set
        // through the one-argument overload.
        if (!(previouslyBoundModel instanceof ConsumptionReasonSelectedModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ConsumptionReasonSelectedModel that = (ConsumptionReasonSelectedModel) previouslyBoundModel;
        ConsumptionReasonEntity entry = this.entry;
        // The same null-safe test as equals, so an entry equal to the one already bound leaves the
        // view untouched.
        if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
            binding.setVariable(BR.entry, this.entry);
        }
        View.OnClickListener onRemoveEntryClicked = this.onRemoveEntryClicked;
        // The listener is rebound only when it goes from set to unset or back.
        if ((onRemoveEntryClicked == null) != (that.onRemoveEntryClicked == null)) {
            binding.setVariable(BR.onRemoveEntryClicked, onRemoveEntryClicked);
        }
    }
}
