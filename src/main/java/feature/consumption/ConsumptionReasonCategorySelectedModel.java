/*
 * Epoxy data-binding row that holds the list of reasons already chosen and a listener the layout
 * calls with an entry. The list and listener go to the layout's elements and listener variables.
 * equals, hashCode and the partial rebind compare the list by value and the listener only by
 * presence. Setters run onMutation and addTo enables debug validation, so both must be set before
 * the model is added.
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

import java.util.List;

import model.ConsumptionEntry;

/**
 * The reasons selected for the intake, as chips; a chip's close icon reports its entry to the
 * listener.
 */
public class ConsumptionReasonCategorySelectedModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder> {
    /**
     * Compared with List.equals, element by element in order, so reordering the same entries
     * counts as a change. The list is kept by reference, so changing its contents after addTo
     * changes hashCode and trips the bind checks.
     */
    private List<ConsumptionEntry> elements;

    /**
     * Compared only as set or unset.
     */
    private ConsumptionEntryListener listener;

    public ConsumptionReasonCategorySelectedModel idFromKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public ConsumptionReasonCategorySelectedModel setElements(List<ConsumptionEntry> elements) {
        onMutation();
        this.elements = elements;
        return this;
    }

    public ConsumptionReasonCategorySelectedModel setListener(ConsumptionEntryListener listener) {
        onMutation();
        this.listener = listener;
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
        if (!(o instanceof ConsumptionReasonCategorySelectedModel) || !super.equals(o)) {
            return false;
        }
        ConsumptionReasonCategorySelectedModel that = (ConsumptionReasonCategorySelectedModel) o;
        // An empty list and a null list are unequal here.
        if (elements != null ? !elements.equals(that.elements) : that.elements != null) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // Example: super hash 3, list hash 40 and a set listener give (3*31+40)*31+1 = 4124.
        return (super.hashCode() * 31 + (elements != null ? elements.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return ConsumptionLayoutIds.view_holder_consumption_reason_category_selected;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Both variables must exist in the layout; a missing one throws rather than binding
        // nothing silently.
        if (!binding.setVariable(BR.elements, elements)) {
            throw new IllegalStateException("The attribute elements was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.listener, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        // After a same-class model, the list is rebound only when unequal and the listener only
        // when it turns set or unset, so a new listener object alone leaves the old one in the
        // view.
        if (!(previouslyBoundModel instanceof ConsumptionReasonCategorySelectedModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ConsumptionReasonCategorySelectedModel that = (ConsumptionReasonCategorySelectedModel) previouslyBoundModel;
        if (elements != null ? !elements.equals(that.elements) : that.elements != null) {
            binding.setVariable(BR.elements, elements);
        }
        if ((listener == null) != (that.listener == null)) {
            binding.setVariable(BR.listener, listener);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        // Throws when the list or listener presence changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // Catches changes made while the bind ran.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // Prints the list but not the listener.
        return "ConsumptionReasonCategorySelectedModel{elements=" + elements + "}" + super.toString();
    }
}
