/*
 * Builds an Epoxy divider row that carries a boxed integer label and two boxed flags,
 * showIndicator and fillMarker, into a data-binding layout. Unlike the row models that carry
 * listeners, all three data fields are compared by value in equals, in hashCode and in partial
 * rebinds. Setters call onMutation before writing, and addTo records the state that the bind-time
 * checks compare against. Binding either sets all three variables with layout checks or, against a
 * previous divider model, only the ones that changed.
 */
package feature.calendar;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SubstitutionDividerModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SubstitutionDividerModelBuilder {
    /**
     * Optional hook called after each bind; equals and hashCode count only whether it is set.
     */
    private OnModelBoundListener<SubstitutionDividerModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener;

    private OnModelUnboundListener<SubstitutionDividerModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener;

    private OnModelVisibilityStateChangedListener<SubstitutionDividerModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener;

    private OnModelVisibilityChangedListener<SubstitutionDividerModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener;
    /**
     * Boxed, so null is a distinct value that reaches the layout as null; two null labels compare
     * as equal.
     */
    private Integer label;
    /**
     * Boxed flag, so null, true and false are three distinct states for equality and binding.
     */
    private Boolean showIndicator;
    private Boolean fillMarker;

    @Override
    public SubstitutionDividerModel setFillMarker(Boolean fillMarker) {
        // Guarded by onMutation, so changing the flag after the model has been added to a
        // controller throws.
        onMutation();
        this.fillMarker = fillMarker;
        return this;
    }

    @Override
    public SubstitutionDividerModel id(long id) {
        super.id(id);
        return this;
    }

    public SubstitutionDividerModel idWithKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SubstitutionDividerModel setLabel(Integer label) {
        onMutation();
        this.label = label;
        return this;
    }

    @Override
    public SubstitutionDividerModel setShowIndicator(Boolean showIndicator) {
        onMutation();
        this.showIndicator = showIndicator;
        return this;
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SubstitutionDividerModel)) return false;
        if (!super.equals(o)) return false;
        SubstitutionDividerModel that = (SubstitutionDividerModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        // Each data field uses a null-safe equals: both null counts as equal, and one null does
        // not.
        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }
        if (showIndicator != null ? !showIndicator.equals(that.showIndicator) : that.showIndicator != null) {
            return false;
        }
        // For example, fillMarker null here and Boolean.FALSE there returns false, so the two
        // models differ.
        return fillMarker != null ? fillMarker.equals(that.fillMarker) : that.fillMarker == null;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return LayoutIds.substitutionDivider;
    }

    @Override
    public int hashCode() {
        // Listeners add 1 or 0 and data fields add their own hash, each after a multiply by 31
        // with int wrap-around. With base h, no hooks and all three data fields null, the result
        // is h·31^7.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (showIndicator != null ? showIndicator.hashCode() : 0);
        result = 31 * result + (fillMarker != null ? fillMarker.hashCode() : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Each setVariable must succeed; a false return means the layout lacks that variable, and
        // the bind throws.
        if (!binding.setVariable(BindingVariables.label, label)) {
            throw new IllegalStateException("The attribute label was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BindingVariables.showIndicator, showIndicator)) {
            throw new IllegalStateException("The attribute showIndicator was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BindingVariables.fillMarker, fillMarker)) {
            throw new IllegalStateException("The attribute fillMarker was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "SubstitutionDividerBindingModel_{" +
                "label=" + label +
                ", showIndicator=" + showIndicator +
                ", fillMarker=" + fillMarker +
                "}" + super.toString();
    }

    /**
     * Runs the bound hook before the hash check, so a mutation made inside the hook is also
     * caught.
     */
    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        OnModelBoundListener<SubstitutionDividerModel, DataBindingEpoxyModel.DataBindingHolder> listener = onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder method, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Fails before binding if a setter changed the model after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SubstitutionDividerModelBuilder idText(@androidx.annotation.Nullable java.lang.CharSequence key) {
        // Lets calls through SubstitutionDividerModelBuilder set a text key and keep chaining.
        return idWithKey(key);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
        OnModelUnboundListener<SubstitutionDividerModel, DataBindingEpoxyModel.DataBindingHolder> listener = onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel lastModel) {
        // A previous model of any other type, or none, forces the full checked bind.
        if (!(lastModel instanceof SubstitutionDividerModel)) {
            setDataBindingVariables(binding);
            return;
        }
        SubstitutionDividerModel that = (SubstitutionDividerModel) lastModel;
        // Only changed values are pushed, and the result of setVariable goes unchecked on this
        // path.
        if (label != null ? !label.equals(that.label) : that.label != null) {
            binding.setVariable(BindingVariables.label, label);
        }
        if (showIndicator != null ? !showIndicator.equals(that.showIndicator) : that.showIndicator != null) {
            binding.setVariable(BindingVariables.showIndicator, showIndicator);
        }
        if (fillMarker != null ? !fillMarker.equals(that.fillMarker) : that.fillMarker != null) {
            binding.setVariable(BindingVariables.fillMarker, fillMarker);
        }
    }
}
