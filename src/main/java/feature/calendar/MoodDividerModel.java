/*
 * Describes one divider row in an Epoxy list that uses data binding: it holds a label number and
 * two flags, and on bind pushes them into the layout's binding variables. Each setter calls
 * onMutation before writing, addTo records the model's state, and the pre- and post-bind hooks
 * fail if that state has changed since. Epoxy uses equals and hashCode to decide whether a row
 * needs rebinding, and the two-argument setDataBindingVariables pushes only the values that differ
 * from the previous model.
 */
package feature.calendar;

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
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class MoodDividerModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MoodDividerModelBuilder {
    /**
     * equals and hashCode count only whether each lifecycle listener is present, never which
     * instance it is.
     */
    private OnModelVisibilityChangedListener<MoodDividerModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    private OnModelUnboundListener<MoodDividerModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

    private OnModelVisibilityStateChangedListener<MoodDividerModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

    private OnModelBoundListener<MoodDividerModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

    /**
     * Boxed, so null is allowed: equals, hashCode and the partial rebind treat null as a value
     * equal only to another null, and null is passed to the layout unchanged.
     */
    private Integer label;

    private Boolean showIndicator;

    private Boolean fillMarker;


    @Override
    public MoodDividerModel setFillMarker(Boolean fillMarker) {
        // onMutation runs before the write so Epoxy can reject a change to a model already added
        // to a controller; every setter in this class keeps that order.
        onMutation();
        this.fillMarker = fillMarker;
        return this;
    }

    @Override
    public MoodDividerModel id(long id) {
        // Overridden only to narrow the return type, so chained calls keep this class.
        super.id(id);
        return this;
    }

    /**
     * Sets the id from text instead of a number; null is accepted, as the annotation marks.
     */
    public MoodDividerModel idText(@Nullable CharSequence value) {
        super.id(value);
        return this;
    }

    @Override
    public MoodDividerModel setLabel(Integer label) {
        onMutation();
        this.label = label;
        return this;
    }

    @Override
    public MoodDividerModel setShowIndicator(Boolean showIndicator) {
        onMutation();
        this.showIndicator = showIndicator;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo puts the model in the controller, then addWithDebugValidation records its
        // state so the bind hooks can detect later changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MoodDividerModel)) return false;
        // The base comparison runs first, so a difference in the base model's own fields ends the
        // check before these fields are looked at.
        if (!super.equals(o)) return false;
        MoodDividerModel that = (MoodDividerModel) o;
        // Listeners count only by presence, so two models holding different non-null bound
        // listeners still pass this check.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // Null-safe comparison: two nulls match, null against a value does not, and otherwise the
        // boxed type's equals decides.
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (showIndicator != null ? !showIndicator.equals(that.showIndicator) : that.showIndicator != null) return false;
        if (fillMarker != null ? !fillMarker.equals(that.fillMarker) : that.fillMarker != null) return false;
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The layout behind this constant must declare label, showIndicator and fillMarker
        // variables, or the full bind throws.
        return CalendarLayouts.MOOD_DIVIDER;
    }

    @Override
    public int hashCode() {
        // Each step is result = 31 * result + part, with int overflow wrapping; with super hash h,
        // no listeners, label 5 and both flags null, the result is 31^7·h + 5·31^2 = 31^7·h +
        // 4805.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (showIndicator != null ? showIndicator.hashCode() : 0);
        result = 31 * result + (fillMarker != null ? fillMarker.hashCode() : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with that id, and that is
        // turned into an exception so a mismatched layout fails on its first full bind.
        if (!binding.setVariable(BR.label, label)) {
            throw new IllegalStateException("The attribute label was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.showIndicator, showIndicator)) {
            throw new IllegalStateException("The attribute showIndicator was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.fillMarker, fillMarker)) {
            throw new IllegalStateException("The attribute fillMarker was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "MoodDividerBindingModel_{"
                + "label=" + label
                + ", showIndicator=" + showIndicator
                + ", fillMarker=" + fillMarker
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        if (boundListener != null) {
            // The bound listener runs before the check, so a listener that changes the model is
            // caught by the check that follows.
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, final DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    	// Runs before the view is bound and fails if the model changed after it was added to the
    	// controller.
    	validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MoodDividerModelBuilder idText2(@Nullable CharSequence value) {
        // Same as idText, under the name the builder interface declares, returning the builder
        // type.
        return idText(value);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The base unbind finishes before the unbound listener is told.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }


    @Override
    protected void setDataBindingVariables(ViewDataBinding binding,
            EpoxyModel previousModel) {
        // With no previous model of this class there is nothing to compare against, so every
        // variable is bound and the missing-variable checks apply.
        if (!(previousModel instanceof MoodDividerModel)) {
            setDataBindingVariables(binding);
            return;
        }
        MoodDividerModel that = (MoodDividerModel) previousModel;
        // Only values that differ from the previous model are pushed, and a false result from
        // setVariable is ignored here; e.g. label 3 to 3 and showIndicator null to true sets only
        // showIndicator.
        if (label != null ? !label.equals(that.label) : that.label != null) {
            binding.setVariable(BR.label, label);
        }
        if (showIndicator != null ? !showIndicator.equals(that.showIndicator) : that.showIndicator != null) {
            binding.setVariable(BR.showIndicator, showIndicator);
        }
        if (fillMarker != null ? !fillMarker.equals(that.fillMarker) : that.fillMarker != null) {
            binding.setVariable(BR.fillMarker, fillMarker);
        }
    }
}
