/*
 * Epoxy data-binding row that shows a category's label. The label is the only bound field and the
 * only state besides the id: it feeds equals, hashCode and the layout's label variable. setLabel
 * goes through onMutation and addTo through debug validation, so the label must be set before the
 * model is added and stay unchanged until bound.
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

/**
 * Header row naming a reason category.
 */
public class ConsumptionReasonCategoryHeaderModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder> {
    private String label;

    public ConsumptionReasonCategoryHeaderModel idFromKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public ConsumptionReasonCategoryHeaderModel setLabel(String label) {
        onMutation();
        this.label = label;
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
        if (!(o instanceof ConsumptionReasonCategoryHeaderModel) || !super.equals(o)) {
            return false;
        }
        ConsumptionReasonCategoryHeaderModel that = (ConsumptionReasonCategoryHeaderModel) o;
        return label != null ? label.equals(that.label) : that.label == null;
    }

    @Override
    public int hashCode() {
        // Example: super hash 7 and label "A" (hash 65) give 7*31+65 = 282; a null label adds 0,
        // and equals still tells a null label apart from any string.
        return super.hashCode() * 31 + (label != null ? label.hashCode() : 0);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return ConsumptionLayoutIds.view_holder_consumption_reason_category_header;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Fails fast when the inflated layout has no label variable.
        if (!binding.setVariable(BR.label, label)) {
            throw new IllegalStateException("The attribute label was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        // Rebinds the label only if it differs from the model bound before; a model of another
        // class gets a full bind.
        if (!(previouslyBoundModel instanceof ConsumptionReasonCategoryHeaderModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ConsumptionReasonCategoryHeaderModel that = (ConsumptionReasonCategoryHeaderModel) previouslyBoundModel;
        if (label != null ? !label.equals(that.label) : that.label != null) {
            binding.setVariable(BR.label, label);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        // Epoxy's validation throws here if the label changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        // Catches a label change made while the bind ran.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "ConsumptionReasonCategoryHeaderModel{label=" + label + "}" + super.toString();
    }
}
