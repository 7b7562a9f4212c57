/*
 * Models one row whose only data is a click listener. The setter flags the mutation, addTo
 * registers and snapshots the model, and the pre-bind and post-bind checks fail if the model
 * changed after that. equals and hashCode see only whether a listener is set, so a new listener
 * alone does not count as a diff change, and the partial bind pushes it on every bind.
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

/**
 * Button row under an intake's reasons that opens the reason input for that intake.
 */
public class ConsumptionReasonAddModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder> {
    /**
     * Compared only as set or unset.
     */
    private View.OnClickListener onAddEntryClicked;

    /**
     * Wraps the base id(CharSequence) so that the call returns this type for chaining.
     */
    public ConsumptionReasonAddModel idFromKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Flags the change before the write, so a change made after addTo trips the debug check.
     */
    public ConsumptionReasonAddModel onAddEntryClicked(View.OnClickListener onAddEntryClicked) {
        onMutation();
        this.onAddEntryClicked = onAddEntryClicked;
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
        if (!(o instanceof ConsumptionReasonAddModel) || !super.equals(o)) {
            return false;
        }
        // For example, a set listener compared with a null one is unequal, while two different
        // non-null listeners are equal.
        return (onAddEntryClicked == null) == (((ConsumptionReasonAddModel) o).onAddEntryClicked == null);
    }

    @Override
    public int hashCode() {
        // Adds 1 when a listener is set and 0 when it is null, the same test that equals uses, so
        // equal models hash alike.
        return super.hashCode() * 31 + (onAddEntryClicked != null ? 1 : 0);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return ConsumptionLayoutIds.view_holder_consumption_reason_add;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // This full path checks the result of setVariable, while the partial path below ignores
        // it.
        if (!binding.setVariable(BR.onAddEntryClicked, onAddEntryClicked)) {
            throw new IllegalStateException("The attribute onAddEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        // A null or foreign previous model fails instanceof, so it gets the full bind along with
        // its check.
        if (!(previouslyBoundModel instanceof ConsumptionReasonAddModel)) {
            setDataBindingVariables(binding);
            return;
        }
        // The listener is pushed on every bind: it captures the intake index of this row.
        binding.setVariable(BR.onAddEntryClicked, onAddEntryClicked);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "ConsumptionReasonAddModel{}" + super.toString();
    }
}
