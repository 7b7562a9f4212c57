/*
 * Epoxy data-binding model for a header spacer row that has no data of its own. It supplies only
 * the headerSpacer layout, an id, and hooks for optional bound and unbound listeners. After addTo,
 * handlePreBind and handlePostBind check that the model was not changed since it was added. equals
 * and hashCode, used by Epoxy's diffing, reduce to the base model's state plus whether each
 * listener is set.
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

public class HeaderSpacerModel
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, HeaderSpacerBuilder {

    private OnModelBoundListener<HeaderSpacerModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<HeaderSpacerModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    private OnModelVisibilityChangedListener<HeaderSpacerModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<HeaderSpacerModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;

    @Override
    public HeaderSpacerModel id(long id) {
        super.id(id);
        return this;
    }

    public HeaderSpacerModel idWithText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after super.addTo has registered the model and records the state that the pre- and
        // post-bind validation compares against.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof HeaderSpacerModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        HeaderSpacerModel that = (HeaderSpacerModel) o;

        // Listeners are compared by presence only, so replacing one non-null listener with another
        // leaves the models equal.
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

        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return LayoutIds.headerSpacer;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when set and 0 otherwise; with base hash h and no listeners the
        // result is h * 31^4.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        return result;
    }

    /**
     * The layout gets no variables, so there is nothing to set and nothing to fail.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding,
            EpoxyModel previousEpoxyModel) {
        // Another model type falls back to the full bind, which here sets nothing.
        if (!(previousEpoxyModel instanceof HeaderSpacerModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        HeaderSpacerModel that = (HeaderSpacerModel) previousEpoxyModel;
    }

    @Override
    public String toString() {
        return "HeaderSpacerBindingModel_{}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }

        // Runs after the bound listener so a mutation made inside that listener is detected.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder eModel, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Catches changes made between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public HeaderSpacerBuilder idText(@Nullable CharSequence id) {
        return idWithText(id);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // The base unbind runs first, then the optional unbound listener is notified with the same
        // holder.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }
}
