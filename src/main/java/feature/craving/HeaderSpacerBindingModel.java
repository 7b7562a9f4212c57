/*
 * Describes a header spacer row for an Epoxy list whose layout takes no data binding variables, so
 * binding only inflates the layout and runs the lifecycle checks and listener callbacks. With no
 * value fields of its own, two spacers compare equal when their base model state matches and the
 * same optional listeners are set. The add, pre-bind and post-bind hooks check that the model is
 * not changed once it is added to a controller.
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

/**
 * Data binding Epoxy model for the header spacer; it binds no variables.
 */
public class HeaderSpacerBindingModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, HeaderSpacerModelBuilder {

    /**
     * Optional callbacks for bind, unbind and visibility events; equality and hashing see only
     * whether each is set.
     */
    private OnModelBoundListener<HeaderSpacerBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<HeaderSpacerBindingModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;
    private OnModelVisibilityChangedListener<HeaderSpacerBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<HeaderSpacerBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderSpacerBindingModel)) {
            return false;
        }
        // Epoxy's base model state decides first; there are no further value fields after the
        // listeners.
        if (!super.equals(o)) {
            return false;
        }

        HeaderSpacerBindingModel that = (HeaderSpacerBindingModel) o;

        // A listener counts only by being set or not, so two different non-null listeners compare
        // equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }

        if ((visibilityChangedListener == null) !=
                (that.visibilityChangedListener == null)) {
            return false;
        }

        if ((visibilityStateChangedListener == null) !=
                (that.visibilityStateChangedListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each listener adds 1 or 0; with base hash h and only the bound listener set, the steps
        // give 31h + 1, then 31²h + 31, then 31³h + 31², then h·31⁴ + 31³.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HeaderSpacerBindingModel_{" +
                "}" + super.toString();
    }

    /**
     * The layout has no {@link ViewDataBinding} variables to set.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    /**
     * Falls back to setting all variables when the previously bound model is of another type.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // For a previous model of another type the full method runs, which sets nothing; for a
        // previous spacer there is nothing to compare, so nothing is rebound.
        if (!(previousModel instanceof HeaderSpacerBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }

        HeaderSpacerBindingModel that = (HeaderSpacerBindingModel) previousModel;

    }

    /**
     * Sets the id to assign to the Epoxy model.
     */
    public HeaderSpacerBindingModel setStringId(@Nullable CharSequence input) {
        // Epoxy derives the model's numeric id from the char sequence; returns this for chaining.
        super.id(input);
        return this;
    }

    @Override
    public HeaderSpacerBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        // Layout resource used when no other layout is set; it needs no data variables.
        return CravingLayouts.HEADER_SPACER;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adding comes first, then registration for Epoxy's debug checks against later changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // The bound listener runs before the check, so a change it makes is reported as a change
        // during bind.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
            int position) {
        // Runs before binding, so a change made after adding is reported before it reaches the
        // view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public HeaderSpacerModelBuilder stringId(@Nullable CharSequence input) {
        // Delegates to setStringId and returns the same object typed as the builder interface.
        return setStringId(input);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The base unbind runs before the unbind listener is notified.
        super.unbind(holder);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }
}
