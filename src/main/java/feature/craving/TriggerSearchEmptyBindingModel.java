/*
 * Describes an Epoxy row with no data fields, drawn from the trigger_search_empty layout. It sets
 * no layout variables, so equals and hashCode depend only on base-class state and on whether each
 * listener field is set. The call order matches the other row models: addTo registers the model,
 * handlePreBind and handlePostBind check it has not changed, and unbind calls the unbound
 * listener.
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

public class TriggerSearchEmptyBindingModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TriggerSearchEmptyModelBuilder {
    private OnModelBoundListener<TriggerSearchEmptyBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<TriggerSearchEmptyBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<TriggerSearchEmptyBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<TriggerSearchEmptyBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    @Override
    public TriggerSearchEmptyBindingModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Text-keyed id passed straight to the base class; idText routes here.
     */
    public TriggerSearchEmptyBindingModel idCharSequence(@Nullable CharSequence id) {
        super.id(id);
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
        if (!(o instanceof TriggerSearchEmptyBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TriggerSearchEmptyBindingModel that = (TriggerSearchEmptyBindingModel) o;
        // Listeners count only by presence, so models holding different non-null listeners are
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
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return CravingLayouts.trigger_search_empty;
    }

    @Override
    public int hashCode() {
        // With no listeners set, the result is 31⁴·h = 923521h for base hash h, with int overflow
        // wrapping.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        return result;
    }

    /**
     * Nothing is bound, because the model has no attributes to push into the layout.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {

    }

    @Override
    public String toString() {
        // With no fields, the output is the bare class label followed by the base description.
        return "TriggerSearchEmptyBindingModel_{" +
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
    public TriggerSearchEmptyModelBuilder idText(@Nullable CharSequence key) {
        // Routes the text key to idCharSequence and returns the same instance.
        return this.idCharSequence(key);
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
        // Both paths do nothing in effect: a different previous type falls through to the empty
        // full bind, and a same-type previous model has no fields to compare.
        if (!(previousModel instanceof TriggerSearchEmptyBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        TriggerSearchEmptyBindingModel that = (TriggerSearchEmptyBindingModel) previousModel;
    }
}
