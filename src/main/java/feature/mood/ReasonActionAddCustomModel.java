/*
 * Epoxy data-binding model for the row that adds a custom reason. It stores an add-entry click
 * handler and hands it to the layout's onAddEntryClicked variable. onAddEntryClicked adapts an
 * Epoxy model click listener into a View.OnClickListener. setDataBindingVariables pushes the
 * handler on a full bind, or, against a previous model of the same type, only when the handler
 * appears or disappears. addTo and the pre/post-bind hooks check that the model is not changed
 * once added, and equals and hashCode track each listener only by whether it is set.
 */
package feature.mood;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class ReasonActionAddCustomModel
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ReasonActionAddCustomBuilder {

    private OnModelBoundListener<ReasonActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<ReasonActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    private OnModelVisibilityChangedListener<ReasonActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<ReasonActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
    /**
     * The wrapped handler the layout receives; null when no listener was given.
     */
    private View.OnClickListener addEntryClickListener;

    @Override
    public ReasonActionAddCustomModel id(long id) {
        super.id(id);
        return this;
    }

    public ReasonActionAddCustomModel idWithText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ReasonActionAddCustomModel onAddEntryClicked(
            OnModelClickListener<ReasonActionAddCustomModel, DataBindingEpoxyModel.DataBindingHolder> addEntryClickListener) {
        // Called before the field changes so that a listener set after the model was added is
        // reported by Epoxy's validation.
        onMutation();
        // A null listener clears the handler instead of wrapping null.
        if (addEntryClickListener == null) {
            this.addEntryClickListener = null;
        } else {
            // WrappedEpoxyModelClickListener adapts the model-aware listener to the
            // View.OnClickListener type that the layout variable holds.
            this.addEntryClickListener = new WrappedEpoxyModelClickListener<>(addEntryClickListener);
        }
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Stores the post-add state that handlePreBind and handlePostBind check.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ReasonActionAddCustomModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        ReasonActionAddCustomModel that = (ReasonActionAddCustomModel) o;

        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }

        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }

        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }

        // Only whether a click handler is set counts. Two models with different handlers compare
        // equal, so the diff will not rebind for a handler swap alone.
        if ((addEntryClickListener == null) != (that.addEntryClickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return LayoutIds.reasonActionAddCustom;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        // Same presence rule as equals: a set handler adds 1, otherwise 0.
        result = 31 * result + (addEntryClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        // A false return means the layout has no onAddEntryClicked variable, which is reported as
        // an exception at bind time.
        if (!dataBinding.setVariable(BR.onAddEntryClicked, addEntryClickListener)) {
            throw new IllegalStateException("The attribute onAddEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "ReasonActionAddCustomBindingModel_{"
                + "onAddEntryClicked=" + addEntryClickListener
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }

        // Runs after the bound listener so a listener that mutates the model is caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder eModel, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ReasonActionAddCustomBuilder idText(@Nullable CharSequence id) {
        return idWithText(id);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding,
            EpoxyModel previousModel) {
        // The previous content is unknown, so everything is bound.
        if (!(previousModel instanceof ReasonActionAddCustomModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ReasonActionAddCustomModel that = (ReasonActionAddCustomModel) previousModel;
        // Rebinds only when presence changes. Null to handler, or handler to null, calls
        // setVariable; handler to another handler does not.
        if ((addEntryClickListener == null) != (that.addEntryClickListener == null)) {
            dataBinding.setVariable(BR.onAddEntryClicked, addEntryClickListener);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // The unbound listener fires after the base unbind.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }
}
