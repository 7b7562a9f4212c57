/*
 * Describes a category header row in an Epoxy list: the model holds one String label and binds it
 * to the layout variable label. The label is set through the chainable label method before addTo.
 * Epoxy's checks in handlePreBind and handlePostBind then catch later edits. equals and hashCode
 * compare the label by text and the listener fields only by presence. The diff-based
 * setDataBindingVariables rebinds only when the text differs, so all three must change together.
 */
package feature.craving;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class TriggerCategoryHeaderBindingModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TriggerCategoryHeaderModelBuilder {
    private OnModelBoundListener<TriggerCategoryHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<TriggerCategoryHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<TriggerCategoryHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<TriggerCategoryHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    /**
     * Header text. It is compared with String.equals, so any text change marks the model as
     * changed.
     */
    private String label;

    @Override
    public TriggerCategoryHeaderBindingModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Text form of the id; idText forwards here.
     */
    public TriggerCategoryHeaderBindingModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public TriggerCategoryHeaderBindingModel label(String label) {
        // onMutation runs before the write, so Epoxy can reject an edit to a model that may no
        // longer change.
        onMutation();
        this.label = label;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for Epoxy's debug validation, which the later state checks depend
        // on.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TriggerCategoryHeaderBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TriggerCategoryHeaderBindingModel that = (TriggerCategoryHeaderBindingModel) o;
        // Listener fields count only by presence: different non-null listeners still compare
        // equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // Null-safe text check: two nulls match, one null differs, and otherwise String.equals
        // decides.
        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return CravingLayouts.trigger_category_header;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // A null label adds 0. Example: with base hash h, no listeners and label "A" (hash 65),
        // the result is 28629151h + 65, with int overflow wrapping.
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // A layout without a label variable makes setVariable return false, and that becomes an
        // exception on the first full bind.
        if (!binding.setVariable(BR.label, label)) {
            throw new IllegalStateException("The attribute label was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        // Prints the label, then appends the base class's description.
        return "TriggerCategoryHeaderBindingModel_{" +
                "label=" + label +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // The bound listener runs before the check, so changes it makes to the model fail the
        // check with this message.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder boundObject, int position) {
        // Detects edits made between addTo and this bind.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TriggerCategoryHeaderModelBuilder idText(@Nullable CharSequence key) {
        // Routes the text key to id(CharSequence) and returns the same instance.
        return this.id(key);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Any other previous type, or null, takes the full bind.
        if (!(previousModel instanceof TriggerCategoryHeaderBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        TriggerCategoryHeaderBindingModel that = (TriggerCategoryHeaderBindingModel) previousModel;
        // Rebinds only when the text differs from the previous model's. Equal text in a different
        // String object skips the call, and the setVariable result is not checked here.
        if (label != null ? !label.equals(that.label) : that.label != null) {
            binding.setVariable(BR.label, label);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The base class unbinds first, and then the unbound listener is called with the same
        // holder.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }
}
