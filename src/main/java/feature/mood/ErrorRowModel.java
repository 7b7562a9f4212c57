/*
 * Epoxy data-binding model for one error row. It carries a nullable Integer, errorText, into the
 * row layout's errorText variable and reports bind and unbind events to optional listeners. A
 * controller adds it via addTo; Epoxy then calls handlePreBind, binds the variables and calls
 * handlePostBind, and each check fails if the model changed after it was added. equals and
 * hashCode feed Epoxy's diffing, covering errorText by value and each listener only by whether it
 * is set.
 */
package feature.mood;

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

public class ErrorRowModel
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, IconCountModelBuilder {

    private Integer errorText;
    private OnModelBoundListener<ErrorRowModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<ErrorRowModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    private OnModelVisibilityChangedListener<ErrorRowModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<ErrorRowModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;

    @Override
    public ErrorRowModel setIconCount(Integer errorText) {
        // onMutation comes before the write so Epoxy's debug validation can flag a change to a
        // model already added to a controller.
        this.onMutation();
        this.errorText = errorText;
        return this;
    }

    @Override
    public ErrorRowModel id(long id) {
        super.id(id);
        return this;
    }

    public ErrorRowModel idWithText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo registers the model; addWithDebugValidation then records the state that
        // later validateStateHasNotChangedSinceAdded calls compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ErrorRowModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        ErrorRowModel that = (ErrorRowModel) o;

        // Listeners count only by presence. Two models with different non-null bound listeners are
        // still equal, so swapping a listener alone does not make Epoxy treat the row as changed.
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

        // errorText is compared by value, with nulls handled on both sides; null matches only
        // null.
        if (errorText != null ? !errorText.equals(that.errorText) : that.errorText != null) {
            return false;
        }

        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return LayoutIds.errorRow;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, matching equals. With super hash h, only
        // boundListener set and errorText null, the result is (31*h + 1) * 31^4.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (errorText != null ? errorText.hashCode() : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout declares no errorText variable, so a layout
        // mismatch fails here at bind time.
        if (!dataBinding.setVariable(BR.errorText, errorText)) {
            throw new IllegalStateException("The attribute errorText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "ErrorRowBindingModel_{"
                + "errorText=" + errorText
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }

        // This check runs after the bound listener, so a listener that mutates the model is
        // caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder eModel, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public IconCountModelBuilder setIdText(@Nullable CharSequence id) {
        return idWithText(id);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding,
            EpoxyModel previousModel) {
        // With a previous model of another type nothing is known about the view's contents, so
        // every variable is bound in full.
        if (!(previousModel instanceof ErrorRowModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ErrorRowModel that = (ErrorRowModel) previousModel;
        // For the same type, errorText is rebound only if its value differs. For example, 5 then 5
        // skips setVariable, while 5 then null calls it.
        if (errorText != null ? !errorText.equals(that.errorText)
                : that.errorText != null) {
            dataBinding.setVariable(BR.errorText, errorText);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }
}
