/*
 * Describes a list row for one consumption entry with two click actions, one for the entry itself
 * and one for deleting it, all three bound into its layout. Callers set the entry and the two
 * listeners through chainable setters, each guarded by onMutation, and then add the model with
 * addTo. Binding either sets every variable or, after a previous model of this type, only those
 * that changed. The entry is compared by value, while the two handlers count only by whether they
 * are set. The optional bound and unbound listeners are called from handlePostBind and unbind.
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

import model.ConsumptionEntry;

/**
 * A single consumption reason entry.
 */
public class ConsumptionReasonUserEntryModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder>, ConsumptionReasonUserEntryModelBuilder {
    /**
     * Called from handlePostBind after each bind when set.
     */
    private OnModelBoundListener<ConsumptionReasonUserEntryModel, DataBindingHolder> onModelBoundListener;
    private OnModelUnboundListener<ConsumptionReasonUserEntryModel, DataBindingHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<ConsumptionReasonUserEntryModel, DataBindingHolder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ConsumptionReasonUserEntryModel, DataBindingHolder> onModelVisibilityChangedListener;
    /**
     * The entry shown by the row. ConsumptionEntry's equals and hashCode decide whether a new
     * model counts as a change.
     */
    private ConsumptionEntry entry;

    /**
     * UI Click handler
     */
    private View.OnClickListener onDeleteEntryClicked;

    /**
     * UI Click handler
     */
    private View.OnClickListener onEntryClicked;

    /**
     * Plain getter; returns null until entry has been set.
     */
    public ConsumptionEntry entry() {
        return entry;
    }

    @Override
    public ConsumptionReasonUserEntryModel entry(ConsumptionEntry entry) {
        // onMutation runs before the field is written, so a rejected change leaves the model as it
        // was.
        onMutation();
        this.entry = entry;
        return this;
    }

    @Override
    public ConsumptionReasonUserEntryModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Derives the id from a key through the base class, so equal keys give equal ids.
     */
    public ConsumptionReasonUserEntryModel idFromKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ConsumptionReasonUserEntryModel onDeleteEntryClicked(
            OnModelClickListener<ConsumptionReasonUserEntryModel, DataBindingHolder> listener) {
        onMutation();
        // A null listener clears the delete handler. Any other listener is wrapped into a
        // View.OnClickListener the layout can bind, which passes clicks on together with this
        // model. Each call makes a new wrapper.
        if (listener == null) {
            onDeleteEntryClicked = null;
        } else {
            onDeleteEntryClicked = new WrappedEpoxyModelClickListener<>(listener);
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

    @Override
    public ConsumptionReasonUserEntryModel onEntryClicked(
            OnModelClickListener<ConsumptionReasonUserEntryModel, DataBindingHolder> listener) {
        onMutation();
        // Same wrapping rule as the delete handler: null clears it, and anything else gets a fresh
        // wrapper.
        if (listener == null) {
            onEntryClicked = null;
        } else {
            onEntryClicked = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    // Listeners take part in equality only by whether they are set.
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConsumptionReasonUserEntryModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ConsumptionReasonUserEntryModel that = (ConsumptionReasonUserEntryModel) o;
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
        ConsumptionEntry entry = this.entry;
        // Null-safe comparison. Two null entries match, and a null never matches a non-null entry;
        // otherwise ConsumptionEntry.equals decides.
        if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
            return false;
        }
        // Both click handlers count only by presence, so gaining or losing either one makes the
        // row unequal.
        if ((onDeleteEntryClicked == null) != (that.onDeleteEntryClicked == null)) {
            return false;
        }
        return (onEntryClicked == null) == (that.onEntryClicked == null);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return LayoutIds.consumption_reason_user_entry;
    }

    @Override
    public int hashCode() {
        // The four lifecycle flags are folded in first. The entry's hash code is then added, with
        // null as 0, followed by one presence flag per handler. Example with base hash 0, entry
        // hash 5 and both handlers set: (0 + 5) * 31 + 1 = 156, then 156 * 31 + 1 = 4837. Int
        // overflow wraps.
        int result = ((((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31
                + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        ConsumptionEntry entry = this.entry;
        return ((result + (entry != null ? entry.hashCode() : 0)) * 31 + (onDeleteEntryClicked != null ? 1 : 0)) * 31
                + (onEntryClicked != null ? 1 : 0);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Each variable must exist in the layout. setVariable returns false otherwise, and the
        // first missing variable throws, leaving the later ones unset.
        if (!binding.setVariable(BR.entry, entry)) {
            throw new IllegalStateException("The attribute entry was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.onDeleteEntryClicked, onDeleteEntryClicked)) {
            throw new IllegalStateException("The attribute onDeleteEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.onEntryClicked, onEntryClicked)) {
            throw new IllegalStateException("The attribute onEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        // Lists the entry, then both handlers, then the base model's string.
        return "ConsumptionReasonUserEntryBindingModel_{entry=" + entry + ", onDeleteEntryClicked=" + onDeleteEntryClicked
                + ", onEntryClicked=" + onEntryClicked + "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // Read once into a local so the null check and the call see the same reference.
        OnModelBoundListener<ConsumptionReasonUserEntryModel, DataBindingHolder> onModelBoundListener = this.onModelBoundListener;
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
    public ConsumptionReasonUserEntryModelBuilder withId(@Nullable CharSequence key) {
        // Builder form of idFromKey, typed to the builder interface.
        return idFromKey(key);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The base class unbinds first; the unbound listener is told afterwards.
        super.unbind(holder);
        OnModelUnboundListener<ConsumptionReasonUserEntryModel, DataBindingHolder> unboundListener = onModelUnboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    // Rebinds only the variables that differ from the previously bound model.
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        // A previous model of another type gives nothing to compare, so all three variables are
        // set through the one-argument overload.
        if (!(previouslyBoundModel instanceof ConsumptionReasonUserEntryModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ConsumptionReasonUserEntryModel that = (ConsumptionReasonUserEntryModel) previouslyBoundModel;
        ConsumptionEntry entry = this.entry;
        // The same null-safe test as equals, so an entry equal to the one already bound is not set
        // again.
        if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
            binding.setVariable(BR.entry, this.entry);
        }
        View.OnClickListener onDeleteEntryClicked = this.onDeleteEntryClicked;
        // Each handler is rebound only when it goes from set to unset or back; the delete and
        // entry handlers are checked independently.
        if ((onDeleteEntryClicked == null) != (that.onDeleteEntryClicked == null)) {
            binding.setVariable(BR.onDeleteEntryClicked, onDeleteEntryClicked);
        }
        View.OnClickListener onEntryClicked = this.onEntryClicked;
        if ((onEntryClicked == null) != (that.onEntryClicked == null)) {
            binding.setVariable(BR.onEntryClicked, onEntryClicked);
        }
    }
}
