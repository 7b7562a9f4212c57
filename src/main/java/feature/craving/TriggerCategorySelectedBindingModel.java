/*
 * Describes a row that shows a list of TriggerModel items and a CravingEntryClickListener. It
 * binds them to the layout variables elements and listener. Both are set through chainable methods
 * before addTo, and Epoxy's checks in handlePreBind and handlePostBind catch later edits. equals
 * and hashCode compare the list by value and the listener only by presence. The diff-based
 * setDataBindingVariables rebinds by the same rules.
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

import java.util.List;

import model.craving.TriggerModel;

public class TriggerCategorySelectedBindingModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TriggerCategorySelectedModelBuilder {
    private OnModelBoundListener<TriggerCategorySelectedBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<TriggerCategorySelectedBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<TriggerCategorySelectedBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<TriggerCategorySelectedBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    /**
     * The list is stored as given, not copied, so later edits to it by the caller change this
     * model's equals and hashCode. List.equals needs the same size and pairwise-equal items in the
     * same order.
     */
    private List<TriggerModel> elements;
    /**
     * Bound to the layout variable named listener. Only whether it is null affects equality and
     * rebinding.
     */
    private CravingEntryClickListener categoryListener;

    @Override
    public TriggerCategorySelectedBindingModel elements(List<TriggerModel> elements) {
        // onMutation runs before the write, so Epoxy can reject an edit to a model that may no
        // longer change.
        onMutation();
        this.elements = elements;
        return this;
    }

    @Override
    public TriggerCategorySelectedBindingModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Text form of the id; idText forwards here.
     */
    public TriggerCategorySelectedBindingModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public TriggerCategorySelectedBindingModel categoryListener(CravingEntryClickListener categoryListener) {
        // Same mutation guard as elements; a null listener is accepted and stored.
        onMutation();
        this.categoryListener = categoryListener;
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
        if (!(o instanceof TriggerCategorySelectedBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TriggerCategorySelectedBindingModel that = (TriggerCategorySelectedBindingModel) o;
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
        // Order matters: [a, b] and [b, a] differ. An empty list and null also differ, because
        // only two nulls match.
        if (elements != null ? !elements.equals(that.elements) : that.elements != null) {
            return false;
        }
        // Presence only: two different non-null listeners compare equal.
        if ((categoryListener == null) != (that.categoryListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return CravingLayouts.trigger_category_selected;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // An empty list hashes to 1 by the List contract, and null adds 0. Example: with base hash
        // h, no listeners and an empty list, the result is 28629151h + 1, then ×31 = 887503681h +
        // 31 after the listener step.
        result = 31 * result + (elements != null ? elements.hashCode() : 0);
        result = 31 * result + (categoryListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // A layout without an elements variable makes setVariable return false, and that becomes
        // an exception on the first full bind.
        if (!binding.setVariable(BR.elements, elements)) {
            throw new IllegalStateException("The attribute elements was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // The layout variable is named listener, not categoryListener, so the layout and this id
        // must match.
        if (!binding.setVariable(BR.listener, categoryListener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        // The listener is labelled with its layout name, listener, not the field name.
        return "TriggerCategorySelectedBindingModel_{" +
                "elements=" + elements +
                ", listener=" + categoryListener +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // The bound listener runs before the check, so changes it makes to the model fail it with
        // this message.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder boundObject, int position) {
        // Detects edits, including to the stored list, made between addTo and this bind.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TriggerCategorySelectedModelBuilder idText(@Nullable CharSequence key) {
        // Routes the text key to id(CharSequence) and returns the same instance.
        return this.id(key);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The base class unbinds first, then the unbound listener is notified.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Any other previous type, or null, takes the full bind with its missing-variable checks.
        if (!(previousModel instanceof TriggerCategorySelectedBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        TriggerCategorySelectedBindingModel that = (TriggerCategorySelectedBindingModel) previousModel;
        // Rebinds the list only when it differs by List.equals. An equal list in a new object
        // skips the call.
        if (elements != null ? !elements.equals(that.elements) : that.elements != null) {
            binding.setVariable(BR.elements, elements);
        }
        // The listener is rebound only when it changes between null and set. The setVariable
        // result is not checked on this path.
        if ((categoryListener == null) != (that.categoryListener == null)) {
            binding.setVariable(BR.listener, categoryListener);
        }
    }
}
