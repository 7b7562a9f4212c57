/*
 * Carries one accomplished objective event and two click callbacks into a data-binding row layout
 * for Epoxy. The setters store the event and wrap each model-aware click callback into a plain
 * view click listener, always after onMutation so Epoxy can reject changes once the model is
 * added. addTo registers the model, and the pre-bind and post-bind hooks compare its current state
 * with the state recorded then. Binding runs either in full, which pushes all three variables and
 * fails if the layout lacks one, or as a diff against the previously bound model. equals and
 * hashCode compare the event by content and every listener only by whether it is set.
 */
package feature.calendar;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy row model for one accomplished objective in the timeline. It binds the event plus two click listeners,
 * one for the checkbox and one for the whole objective, into the objectiveItem layout. Setters are
 * only valid before the model is added to a controller.
 */
public class ObjectiveAccomplishedModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * The four lifecycle listener fields take part in equals and hashCode only as present or
     * absent.
     */
    private OnModelBoundListener<ObjectiveAccomplishedModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<ObjectiveAccomplishedModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<ObjectiveAccomplishedModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<ObjectiveAccomplishedModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * The bound event; its own equals and hashCode decide whether two rows count as the same
     * content.
     */
    private EventModel.ObjectiveEventModel item_ObjectiveEventModel;
    /**
     * Stored already wrapped as View.OnClickListener, the type the layout variable takes.
     */
    private View.OnClickListener onObjectiveCheckboxClicked_OnClickListener;
    private View.OnClickListener objectiveClicked_OnClickListener;

    @Override
    public ObjectiveAccomplishedModel id(long id) {
        super.id(id);
        return this;
    }

    public ObjectiveAccomplishedModel idWithKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public ObjectiveAccomplishedModel setItem(EventModel.ObjectiveEventModel item) {
        // Must precede the assignment so Epoxy can refuse the change once this model is added to a
        // controller.
        onMutation();
        this.item_ObjectiveEventModel = item;
        return this;
    }

    /**
     * Returns the stored event as is, which may be null if setItem was never called.
     */
    public EventModel.ObjectiveEventModel getItem() {
        return item_ObjectiveEventModel;
    }

    /**
     * Passing null clears the listener, which also changes equals, hashCode and what the layout
     * receives.
     */
    public ObjectiveAccomplishedModel setObjectiveClicked(OnModelClickListener<ObjectiveAccomplishedModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        if (listener == null) {
            this.objectiveClicked_OnClickListener = null;
        } else {
            // The wrapper adapts the Epoxy callback, which receives model, holder, view and
            // position, to a plain View.OnClickListener; each call makes a new wrapper, but since
            // only presence is compared, this does not make the model unequal.
            this.objectiveClicked_OnClickListener = new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Lets Epoxy record the state at add time for the later pre-bind and post-bind checks.
        addWithDebugValidation(modelCollector);
    }

    public ObjectiveAccomplishedModel setOnObjectiveCheckboxClicked(OnModelClickListener<ObjectiveAccomplishedModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onObjectiveCheckboxClicked_OnClickListener = null;
        } else {
            // Same wrapping as setObjectiveClicked, for the checkbox listener.
            this.onObjectiveCheckboxClicked_OnClickListener = new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ObjectiveAccomplishedModel)) return false;
        // Ids and the other base state are compared by the superclass before any field here.
        if (!super.equals(o)) return false;
        ObjectiveAccomplishedModel that = (ObjectiveAccomplishedModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe: two null events are equal, and null against an event is not.
        if (item_ObjectiveEventModel != null ? !item_ObjectiveEventModel.equals(that.item_ObjectiveEventModel) : that.item_ObjectiveEventModel != null) {
            return false;
        }
        // Click listeners are compared only by presence, since each setter call builds a new
        // wrapper object.
        if ((onObjectiveCheckboxClicked_OnClickListener == null) != (that.onObjectiveCheckboxClicked_OnClickListener == null)) {
            return false;
        }
        return (objectiveClicked_OnClickListener == null) == (that.objectiveClicked_OnClickListener == null);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return LayoutIds.objectiveAccomplished;
    }

    @Override
    public int hashCode() {
        // Each step is result = 31 * result + part, wrapping on overflow; with every lifecycle
        // listener and the item null and both click listeners set, the result is super.hashCode()
        // * 31^7 + 32.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (item_ObjectiveEventModel != null ? item_ObjectiveEventModel.hashCode() : 0);
        result = 31 * result + (onObjectiveCheckboxClicked_OnClickListener != null ? 1 : 0);
        result = 31 * result + (objectiveClicked_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // A false return means the layout has no variable with this id, so the bind fails at once
        // rather than leaving the row partly bound.
        if (!binding.setVariable(BindingVariables.item, item_ObjectiveEventModel)) {
            throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BindingVariables.onObjectiveCheckboxClicked, onObjectiveCheckboxClicked_OnClickListener)) {
            throw new IllegalStateException("The attribute onObjectiveCheckboxClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BindingVariables.objectiveClicked, objectiveClicked_OnClickListener)) {
            throw new IllegalStateException("The attribute objectiveClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        // Lists only the event and the two click listeners, then the base model's own text.
        return "ObjectiveAccomplishedBindingModel_{" +
                "item=" + item_ObjectiveEventModel +
                ", onObjectiveCheckboxClicked=" + onObjectiveCheckboxClicked_OnClickListener +
                ", objectiveClicked=" + objectiveClicked_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Read into a local once, then checked and called.
        OnModelBoundListener<ObjectiveAccomplishedModel, DataBindingEpoxyModel.DataBindingHolder> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so a change made inside that callback is also caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder method, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Catches a change made between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // The superclass unbinds first; the listener then runs with the cleared holder.
        super.unbind(object);
        OnModelUnboundListener<ObjectiveAccomplishedModel, DataBindingEpoxyModel.DataBindingHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel lastModel) {
        // Without a previous model of this type there is nothing to diff, so the checked full bind
        // runs.
        if (!(lastModel instanceof ObjectiveAccomplishedModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ObjectiveAccomplishedModel that = (ObjectiveAccomplishedModel) lastModel;
        // The event is pushed only when it differs from the previous one; for example, an equal
        // event on both models leaves the binding untouched.
        if (item_ObjectiveEventModel != null ? !item_ObjectiveEventModel.equals(that.item_ObjectiveEventModel) : that.item_ObjectiveEventModel != null) {
            binding.setVariable(BindingVariables.item, item_ObjectiveEventModel);
        }
        // Only a change between set and unset rebinds a click listener, matching how equals
        // compares them; setVariable results are not checked on this path.
        if ((onObjectiveCheckboxClicked_OnClickListener == null) != (that.onObjectiveCheckboxClicked_OnClickListener == null)) {
            binding.setVariable(BindingVariables.onObjectiveCheckboxClicked, onObjectiveCheckboxClicked_OnClickListener);
        }
        if ((objectiveClicked_OnClickListener == null) != (that.objectiveClicked_OnClickListener == null)) {
            binding.setVariable(BindingVariables.objectiveClicked, objectiveClicked_OnClickListener);
        }
    }
}
