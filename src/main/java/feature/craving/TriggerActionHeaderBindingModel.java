/*
 * Describes one header row in an Epoxy list: the model holds a single view click listener and
 * binds it to the layout variable onAddEntryClicked in the layout that getDefaultLayout returns. A
 * controller adds the model through addTo. Epoxy calls handlePreBind before binding and
 * handlePostBind after it, and both check that the model has not changed since it was added. When
 * the row is released, unbind calls the unbound listener. equals and hashCode drive Epoxy's
 * diffing, and the diff-based setDataBindingVariables uses the same rules, so the three must be
 * changed together.
 */
package feature.craving;

import android.view.View;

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

public class TriggerActionHeaderBindingModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, IdSettableModelBuilder {
    private OnModelBoundListener<TriggerActionHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<TriggerActionHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<TriggerActionHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<TriggerActionHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    /**
     * This listener is bound to the layout variable of the same name. equals, hashCode and the
     * diff bind only check whether it is null, never which listener it is.
     */
    private View.OnClickListener onAddEntryClicked;

    @Override
    public TriggerActionHeaderBindingModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Text-keyed form of the id, passed straight to the base class. setIdText routes here, and a
     * null id is passed on unchanged.
     */
    public TriggerActionHeaderBindingModel idCharSequence(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model with Epoxy's debug validation for this controller. The
        // validateStateHasNotChangedSinceAdded calls in handlePreBind and handlePostBind rely on
        // this registration.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        // Same instance short-circuits the checks. After that, the other object must be this class
        // and have equal base-class state before the fields are compared.
        if (this == o) {
            return true;
        }
        if (!(o instanceof TriggerActionHeaderBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TriggerActionHeaderBindingModel that = (TriggerActionHeaderBindingModel) o;
        // Listeners are compared only by presence. Two models holding different non-null listeners
        // are equal, but a set listener and a null one are not.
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
        if ((onAddEntryClicked == null) != (that.onAddEntryClicked == null)) {
            return false;
        }
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return CravingLayouts.trigger_action_header;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, and int overflow wraps silently. With base
        // hash h and only onAddEntryClicked set, the steps give 31h, 961h, 29791h, 923521h, then
        // 31·923521h + 1 = 28629151h + 1.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (onAddEntryClicked != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable for that id. That case
        // becomes an IllegalStateException, so a layout without the variable fails on the first
        // full bind instead of showing a row with no click handler.
        if (!binding.setVariable(BR.onAddEntryClicked, onAddEntryClicked)) {
            throw new IllegalStateException("The attribute onAddEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        // Prints only this model's field, then appends the base class's description.
        return "TriggerActionHeaderBindingModel_{" +
                "onAddEntryClicked=" + onAddEntryClicked +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // The bound listener runs before the check. If it changes the model during binding,
        // validateStateHasNotChangedSinceAdded reports it with this message.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder boundObject, int position) {
        // Catches changes made after addTo but before this bind, using the position for the error.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public IdSettableModelBuilder setIdText(@Nullable CharSequence id) {
        // Meets IdSettableModelBuilder by forwarding to idCharSequence and returning this same
        // instance.
        return this.idCharSequence(id);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of any other type, or null, gets the full bind, which can throw if the
        // layout lacks the variable.
        if (!(previousModel instanceof TriggerActionHeaderBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        TriggerActionHeaderBindingModel that = (TriggerActionHeaderBindingModel) previousModel;
        // Follows equals: the variable is rebound only when the listener goes from null to set or
        // back. Unlike the full bind, the setVariable result is not checked here.
        if ((onAddEntryClicked == null) != (that.onAddEntryClicked == null)) {
            binding.setVariable(BR.onAddEntryClicked, onAddEntryClicked);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The base unbind runs first, so the unbound listener sees the holder after the base class
        // has released it.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }
}
