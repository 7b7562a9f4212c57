/*
 * Describes one row of an Epoxy list that inflates CravingLayouts.cravingIntensityHeadline and
 * passes no data-binding variables into it. A controller sets an id through id or idText and then
 * calls addTo. From that point the row's identity for diffing comes from the base class's fields
 * plus whether each of four lifecycle listener fields is set, since equals and hashCode use only
 * those. Both before and after the view is bound, the model checks that its state has not changed
 * since it was added.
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

public class CravingIntensityHeadlineModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CravingIntensityHeadlineModelBuilder {
    /**
     * Optional lifecycle callbacks. equals and hashCode only look at whether each one is set,
     * never at which object it holds.
     */
    private OnModelBoundListener<CravingIntensityHeadlineModel, DataBindingHolder> onModelBoundListener;
    private OnModelUnboundListener<CravingIntensityHeadlineModel, DataBindingHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<CravingIntensityHeadlineModel, DataBindingHolder> onVisibilityStateChangedListener_PgaAttribute;
    private OnModelVisibilityChangedListener<CravingIntensityHeadlineModel, DataBindingHolder> onVisibilityChangedListener_EpoxyGeneratedModelInterface;

    /**
     * Returns the concrete model type rather than the base class, so further calls can be chained
     * on it.
     */
    @Override
    public CravingIntensityHeadlineModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Delegates to setIdText, which returns this same object, so a caller holding only the builder
     * interface gets the model instance back.
     */
    @Override
    public CravingIntensityHeadlineModelBuilder idText(@Nullable CharSequence charSequence) {
        return setIdText(charSequence);
    }

    public CravingIntensityHeadlineModel setIdText(@Nullable CharSequence charSequence) {
        // The base class turns the text into the id used to match rows between list updates.
        super.id(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The model is added first. Then its current state and controller are recorded as the
        // baseline that the pre- and post-bind checks compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof CravingIntensityHeadlineModel)) return false;
        // The id and any other state the base class compares must match before the listener checks
        // run.
        if (!super.equals(obj)) return false;
        CravingIntensityHeadlineModel that = (CravingIntensityHeadlineModel) obj;
        // Listeners count only by presence, so two models holding different non-null bound
        // listeners are equal.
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
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return CravingLayouts.cravingIntensityHeadline;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super.hashCode() of 1 and only onModelBoundListener set, the steps give 32, 992,
        // 30752 and 953312. With no listener set the result is 31^4 = 923521.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModelInterface != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_PgaAttribute != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
    }

    @Override
    public String toString() {
        return "CravingIntensityHeadlineBindingModel_{}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The callback runs before validation, so a callback that mutates the model makes the
        // check fail for this position.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Catches a change made after addTo but before the view is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // The unbound listener is told only after the base class has finished its own unbind.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // If the recycled view last showed a different model type, a full bind runs. With the same
        // type there is nothing to compare, because this model has no properties.
        if (!(previousModel instanceof CravingIntensityHeadlineModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        CravingIntensityHeadlineModel that = (CravingIntensityHeadlineModel) previousModel;
    }
}
