/*
 * Epoxy data-binding model for a reason action header row. It binds an add-entry
 * View.OnClickListener field to the layout's onAddEntryClicked variable and forwards bind and
 * unbind events to optional listeners. A full bind sets that variable; a bind against a previous
 * header model sets it only when the field's null state differs. addTo records the added state,
 * and the pre- and post-bind hooks fail if the model changed afterwards. equals and hashCode see
 * the listeners and the click handler only as present or absent.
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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class ReasonActionHeaderModel
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ReasonActionHeaderBuilder {

    private OnModelBoundListener<ReasonActionHeaderModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<ReasonActionHeaderModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    private OnModelVisibilityChangedListener<ReasonActionHeaderModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<ReasonActionHeaderModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
    /**
     * Passed to the layout as it is, null included.
     */
    private View.OnClickListener addEntryClickListener;

    @Override
    public ReasonActionHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets a CharSequence id through the base class; idText delegates here to keep chaining on
     * this type.
     */
    public ReasonActionHeaderModel idWithText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Captures the state that the bind-time validation compares against.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ReasonActionHeaderModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        ReasonActionHeaderModel that = (ReasonActionHeaderModel) o;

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

        // The click handler joins the listeners in a presence-only comparison, so a different
        // non-null handler does not break equality.
        if ((addEntryClickListener == null) != (that.addEntryClickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return LayoutIds.reasonActionHeader;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        // Five presence terms follow the base hash; with base hash h and only the click handler
        // set, the result is h * 31^5 + 1.
        result = 31 * result + (addEntryClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Fails at bind time if the layout declares no onAddEntryClicked variable.
        if (!dataBinding.setVariable(BR.onAddEntryClicked, addEntryClickListener)) {
            throw new IllegalStateException("The attribute onAddEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "ReasonActionHeaderBindingModel_{"
                + "onAddEntryClicked=" + addEntryClickListener
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }

        // Validation follows the bound listener so that changes it makes are detected.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder eModel, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Checks for changes made between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ReasonActionHeaderBuilder idText(@Nullable CharSequence id) {
        return idWithText(id);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding,
            EpoxyModel previousModel) {
        // A different previous type falls back to the full bind.
        if (!(previousModel instanceof ReasonActionHeaderModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ReasonActionHeaderModel that = (ReasonActionHeaderModel) previousModel;
        // Only a change between null and non-null rebinds the handler; with two different non-null
        // handlers, the view keeps the handler bound earlier.
        if ((addEntryClickListener == null) != (that.addEntryClickListener == null)) {
            dataBinding.setVariable(BR.onAddEntryClicked, addEntryClickListener);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // The base unbind runs before the optional unbound listener is told.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }
}
