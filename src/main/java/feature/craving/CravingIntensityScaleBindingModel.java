/*
 * Describes one craving intensity scale row for an Epoxy list and pushes its boxed intensity and
 * SeekBar progress callback into a data binding layout when bound. Setters call onMutation before
 * changing a field, and the addTo, handlePreBind and handlePostBind hooks check that nothing
 * changes between adding and binding. equals and hashCode decide which rows Epoxy treats as
 * changed. The two-argument setDataBindingVariables reuses the same comparisons to rebind only
 * what differs from the previously bound model.
 */
package feature.craving;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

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
 * Data binding Epoxy model for the craving intensity scale.
 * <p>
 * The layout must declare the variables "intensity" and "onProgressChanged".
 */
public class CravingIntensityScaleBindingModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CravingIntensityScaleModelBuilder {

    /**
     * Optional callbacks for bind, unbind and visibility events; equality and hashing see only
     * whether each is set.
     */
    private OnModelBoundListener<CravingIntensityScaleBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<CravingIntensityScaleBindingModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;
    private OnModelVisibilityChangedListener<CravingIntensityScaleBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<CravingIntensityScaleBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
    /**
     * Boxed so it can be null; compared with Integer.equals, so two models holding 5 are equal
     * even when the boxes are different objects.
     */
    private Integer intensity;
    private SeekBarBindingAdapter.OnProgressChanged progressChangedListener;

    /**
     * Listeners take part only by being set or not, the intensity by its value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CravingIntensityScaleBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        CravingIntensityScaleBindingModel that = (CravingIntensityScaleBindingModel) o;

        // A model with a listener and one without differ, but two different non-null listeners
        // compare equal.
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

        // A null intensity equals only null; otherwise Integer.equals decides, e.g. 3 against 7 is
        // unequal.
        if (intensity != null ? !intensity.equals(that.intensity) : that.intensity != null) {
            return false;
        }

        if ((progressChangedListener == null) != (that.progressChangedListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals. With base hash h, no listeners set and intensity 2, the steps give 31h,
        // 31²h, 31³h, 31⁴h, then 31⁵h + 2, then h·31⁶ + 62, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (intensity != null ? intensity.hashCode() : 0);
        result = 31 * result + (progressChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CravingIntensityScaleBindingModel_{" +
                "intensity=" + intensity +
                ", onProgressChanged=" + progressChangedListener +
                "}" + super.toString();
    }

    /**
     * Defines the {@link ViewDataBinding} variables that will be set.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with this id, and that is
        // turned into an exception; intensity is set first, so a failure here leaves
        // onProgressChanged unset.
        if (!binding.setVariable(BR.intensity, intensity)) {
            throw new IllegalStateException("The attribute intensity was defined in your data binding "
                    + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name "
                    + "was not found in the layout.");
        }
        if (!binding.setVariable(BR.onProgressChanged, progressChangedListener)) {
            throw new IllegalStateException("The attribute onProgressChanged was defined in your data "
                    + "binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that "
                    + "name was not found in the layout.");
        }
    }

    /**
     * Sets only the {@link ViewDataBinding} variables that differ from the previously bound model,
     * or all of them when that model is of another type.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of any other type shares no field values, so every variable is set.
        if (!(previousModel instanceof CravingIntensityScaleBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }

        CravingIntensityScaleBindingModel that = (CravingIntensityScaleBindingModel) previousModel;

        // Only changed values are pushed: going from 3 to 7 calls setVariable once, and its result
        // is not checked on this path.
        if (intensity != null ? !intensity.equals(that.intensity) : that.intensity != null) {
            binding.setVariable(BR.intensity, intensity);
        }

        // Follows equals: the listener is rebound only when it switches between set and unset, so
        // a swap between two non-null listeners does not reach the layout here.
        if ((progressChangedListener == null) != (that.progressChangedListener == null)) {
            binding.setVariable(BR.onProgressChanged, progressChangedListener);
        }
    }

    /**
     * Sets the id to assign to the Epoxy model.
     */
    public CravingIntensityScaleBindingModel setStringId(@Nullable CharSequence input) {
        // Epoxy derives the model's numeric id from the char sequence; returns this for chaining.
        super.id(input);
        return this;
    }

    /**
     * Sets the value for the property with attribute name intensity.
     */
    @Override
    public CravingIntensityScaleBindingModel setIntensity(Integer input) {
        // Called before the field changes so Epoxy can reject a change made after the model was
        // added to a controller.
        onMutation();
        this.intensity = input;
        return this;
    }

    /**
     * Sets the value for the property with attribute name onProgressChanged.
     */
    @Override
    public CravingIntensityScaleBindingModel setOnProgressChanged(
            SeekBarBindingAdapter.OnProgressChanged input) {
        onMutation();
        this.progressChangedListener = input;
        return this;
    }

    @Override
    public CravingIntensityScaleBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        // Layout resource used when no other layout is set; it must declare both variables bound
        // above.
        return CravingLayouts.CRAVING_INTENSITY_SCALE;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first, then registered for Epoxy's debug checks against later
        // changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // The bound listener runs before the check, so a change it makes to the model is reported
        // as a change during bind.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
            int position) {
        // Runs before any variable is set, so a change made after adding is reported before it
        // reaches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public CravingIntensityScaleModelBuilder stringId(@Nullable CharSequence input) {
        // Delegates to setStringId; the same object comes back typed as the builder interface.
        return setStringId(input);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }
}
