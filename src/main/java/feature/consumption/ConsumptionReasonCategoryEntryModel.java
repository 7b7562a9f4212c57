/*
 * Epoxy row model bound through Android data binding: it holds one reason entry and a click
 * handler and pushes them into the layout's entry and onEntryClicked variables. Setters run
 * onMutation so Epoxy rejects changes once the model is added. addTo records the hash that
 * handlePreBind and handlePostBind later compare against. equals and hashCode cover the entry but
 * only whether a handler is set, and that drives both Epoxy's diffing and the partial rebind.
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
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import model.ConsumptionEntry;

/**
 * A reason of a category (default or last used), checked when it is selected for the intake.
 */
public class ConsumptionReasonCategoryEntryModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder> {
    private ConsumptionEntry entry;

    /**
     * UI Click handler
     */
    private View.OnClickListener onEntryClicked;

    public ConsumptionEntry entry() {
        return entry;
    }

    /**
     * Call before the model is added to a controller, since onMutation makes Epoxy reject later
     * changes.
     */
    public ConsumptionReasonCategoryEntryModel entry(ConsumptionEntry entry) {
        onMutation();
        this.entry = entry;
        return this;
    }

    /**
     * Epoxy hashes the key into the model's numeric id, which matches rows across builds; the same
     * key always gives the same id.
     */
    public ConsumptionReasonCategoryEntryModel idFromKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public ConsumptionReasonCategoryEntryModel setOnEntryClicked(
            OnModelClickListener<ConsumptionReasonCategoryEntryModel, DataBindingHolder> listener) {
        onMutation();
        // The wrapper calls the listener with this model, its holder, the clicked view and the
        // adapter position; a null listener binds null.
        onEntryClicked = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConsumptionReasonCategoryEntryModel) || !super.equals(o)) {
            return false;
        }
        ConsumptionReasonCategoryEntryModel that = (ConsumptionReasonCategoryEntryModel) o;
        if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
            return false;
        }
        // A new handler object from each build does not make the model unequal, so it causes no
        // rebind.
        return (onEntryClicked == null) == (that.onEntryClicked == null);
    }

    @Override
    public int hashCode() {
        // Example: super hash 2, entry hash 5 and a set handler give (2*31+5)*31+1 = 2078; ints
        // wrap on overflow.
        return (super.hashCode() * 31 + (entry != null ? entry.hashCode() : 0)) * 31 + (onEntryClicked != null ? 1 : 0);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return ConsumptionLayoutIds.view_holder_consumption_reason_category_entry;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no such variable, so a mismatched
        // layout fails here.
        if (!binding.setVariable(BR.entry, entry)) {
            throw new IllegalStateException("The attribute entry was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.onEntryClicked, onEntryClicked)) {
            throw new IllegalStateException("The attribute onEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        // A row that last showed another model type gets a full bind. Otherwise only changed
        // variables are set, and the handler only when it turns set or unset, so the view keeps
        // the earlier handler object while both are set.
        if (!(previouslyBoundModel instanceof ConsumptionReasonCategoryEntryModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ConsumptionReasonCategoryEntryModel that = (ConsumptionReasonCategoryEntryModel) previouslyBoundModel;
        if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
            binding.setVariable(BR.entry, entry);
        }
        if ((onEntryClicked == null) != (that.onEntryClicked == null)) {
            binding.setVariable(BR.onEntryClicked, onEntryClicked);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        // Fails when hashCode differs from the value addTo recorded.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "ConsumptionReasonCategoryEntryModel{entry=" + entry + "}" + super.toString();
    }
}
