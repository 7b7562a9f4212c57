/*
 * Describes an Epoxy list row that inflates CravingLayouts.errorRow and passes one nullable
 * Integer, errorText, into its errorText data-binding variable. Through ErrorRowModelBuilder a
 * caller sets errorText and an id. addTo then records the state that the pre- and post-bind checks
 * hold the model to. Besides the base class's fields and the presence of four lifecycle listeners,
 * errorText alone decides equality, the hash, and whether a rebind touches the view.
 */
package feature.craving;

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

public class ErrorRowModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ErrorRowModelBuilder {
    /**
     * Optional lifecycle callbacks, compared by presence only.
     */
    private OnModelBoundListener<ErrorRowModel, DataBindingHolder> onModelBoundListener;
    private OnModelUnboundListener<ErrorRowModel, DataBindingHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<ErrorRowModel, DataBindingHolder> onVisibilityStateChangedListener_PgaAttribute;
    private OnModelVisibilityChangedListener<ErrorRowModel, DataBindingHolder> onVisibilityChangedListener_EpoxyGeneratedModelInterface;
    /**
     * Variable for epoxy model property <code>errorText</code>
     */
    private Integer errorText;

    @Override
    public ErrorRowModel setErrorText(Integer num) {
        // onMutation comes before the assignment, so setting this after addTo is caught rather
        // than silently changing an added model.
        onMutation();
        this.errorText = num;
        return this;
    }

    @Override
    public ErrorRowModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ErrorRowModelBuilder idText(@Nullable CharSequence charSequence) {
        // Routes through setIdText so the builder call returns this same model.
        return setIdText(charSequence);
    }

    public ErrorRowModel setIdText(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records this model's state after adding it, giving the bind-time checks their baseline.
        addWithDebugValidation(epoxyController);
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ErrorRowModel)) return false;
        if (!super.equals(obj)) return false;
        ErrorRowModel that = (ErrorRowModel) obj;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_EpoxyGeneratedModelInterface == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModelInterface == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_PgaAttribute == null) != (that.onVisibilityStateChangedListener_PgaAttribute == null)) {
            return false;
        }
        // Integer.equals compares values, so two different Integer objects holding 7 are equal.
        // Null equals only null.
        if (errorText != null ? !errorText.equals(that.errorText) : that.errorText != null) {
            return false;
        }
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return CravingLayouts.errorRow;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModelInterface != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_PgaAttribute != null ? 1 : 0);
        // With super.hashCode() of 1 and no listeners, the running value is 923521. errorText 7
        // gives 923521*31+7 = 28629158. Null and 0 both give 28629151, so it is equals, not the
        // hash, that separates them.
        result = 31 * result + (errorText != null ? errorText.hashCode() : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Throws when the layout has no errorText variable, tying this model to layouts that
        // declare one.
        if (!viewDataBinding.setVariable(BR.errorText, errorText)) {
            throw new IllegalStateException("The attribute errorText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "ErrorRowBindingModel_{" +
                "errorText=" + errorText +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (onModelBoundListener != null) {
            // Calls the bound listener before validation, so a listener that mutates the model
            // fails the check.
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Detects a change between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A different or absent previous model means the view's state is unknown, so the full bind
        // runs.
        if (!(previousModel instanceof ErrorRowModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ErrorRowModel that = (ErrorRowModel) previousModel;
        // Only a changed errorText is re-set, such as 7 to 8 or 7 to null. An unchanged value
        // leaves the binding as it is.
        if (errorText != null ? !errorText.equals(that.errorText) : that.errorText != null) {
            viewDataBinding.setVariable(BR.errorText, this.errorText);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // The base unbind runs first, then the optional unbound listener.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }
}
