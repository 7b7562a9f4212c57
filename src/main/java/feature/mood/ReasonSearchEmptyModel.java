/*
 * Describes an Epoxy list row with no data of its own, shown through the layout from
 * getDefaultLayout. It binds no variables, so equality and hashCode depend only on the superclass
 * and on which lifecycle listeners are set. Callers set an id and add it to an EpoxyController;
 * addTo stores the hashCode so the bind hooks can check, under Epoxy's debug validation, that
 * nothing changed after adding.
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

public class ReasonSearchEmptyModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ReasonSearchEmptyModelBuilder {

    /**
     * This and the three lifecycle listener fields below are the only state beyond the superclass,
     * and they count only by whether each is null.
     */
    private OnModelBoundListener<ReasonSearchEmptyModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;

    private OnModelUnboundListener<ReasonSearchEmptyModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<ReasonSearchEmptyModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<ReasonSearchEmptyModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public ReasonSearchEmptyModel id(long p0) {
        super.id(p0);
        return this;
    }

    /**
     * Epoxy turns the character sequence into the long id, so equal sequences give equal ids.
     */
    public ReasonSearchEmptyModel idSequence(@Nullable CharSequence p0) {
        super.id(p0);
        return this;
    }

    @Override
    public void addTo(EpoxyController p0) {
        super.addTo(p0);
        // The superclass adds the model first; addWithDebugValidation then stores the hashCode
        // used by the bind hooks.
        addWithDebugValidation(p0);
    }

    /**
     * With no bound fields, two instances are equal when the superclass says so and the same set
     * of lifecycle listeners is null.
     */
    @Override
    public boolean equals(Object p0) {
        if (p0 == this) {
            return true;
        } else if (!(p0 instanceof ReasonSearchEmptyModel)) {
            return false;
        } else if (!super.equals(p0)) {
            return false;
        } else {
            ReasonSearchEmptyModel other = (ReasonSearchEmptyModel) p0;
            if ((this.onBindListener_epoxyGeneratedModel == null) != (other.onBindListener_epoxyGeneratedModel
                    == null)) {
                return false;
            } else if ((this.onUnbindListener_epoxyGeneratedModel == null) != (other.onUnbindListener_epoxyGeneratedModel
                    == null)) {
                return false;
            } else if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (other.onVisibilityChangedListener_epoxyGeneratedModel
                    == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (other.onVisibilityStateChangedListener_epoxyGeneratedModel
                    == null)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The layout behind this id is bound with no variables.
        return LayoutIds.REASON_SEARCH_EMPTY;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Intentionally blank
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 before each term; with only the bound listener set the result is
        // super.hashCode() times 923521 plus 29791, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1
                : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1
                : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding p0, EpoxyModel<?> p1) {
        // A previous model of another type gets the full bind, which sets nothing here; the same
        // type leaves nothing to update.
        if (!(p1 instanceof ReasonSearchEmptyModel)) {
            this.setDataBindingVariables(p0);
        }

    }

    @Override
    public String toString() {
        return "ReasonSearchEmptyBindingModel_{}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder p0, int p1) {
        // The bound listener runs before the check, so a change it makes to this model is caught
        // right after.
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, p0, p1);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", p1);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder p0, DataBindingEpoxyModel.DataBindingHolder p1, int p2) {
        // Compares the current hashCode with the one stored by addTo to catch a change made
        // between adding and binding.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", p2);
    }

    @Override
    public ReasonSearchEmptyModelBuilder idSequenceBuilder(@Nullable CharSequence p0) {
        // Delegates to idSequence so the builder interface can set the id from a character
        // sequence.
        return this.idSequence(p0);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder p0) {
        // Superclass unbind finishes before the unbound listener, if any, is notified.
        super.unbind(p0);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, p0);
        }

    }
}
