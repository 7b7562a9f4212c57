/*
 * Holds a TriggerModel and two click callbacks for an Epoxy list row, and pushes them into a data
 * binding layout when the row is bound. Click callbacks arrive as model-aware OnModelClickListener
 * objects. They are stored wrapped in WrappedEpoxyModelClickListener, the View.OnClickListener the
 * layout receives. equals and hashCode compare the entry by value and the callbacks only by
 * presence, and the two-argument setDataBindingVariables rebinds only what those comparisons find
 * changed. Setters call onMutation, and the add and bind hooks check the model is not changed once
 * added to a controller.
 */
package feature.craving;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import model.craving.TriggerModel;

/**
 * Data binding Epoxy model for a trigger entry of the user.
 * <p>
 * The layout must declare the variables "entry", "onDeleteEntryClicked" and "onEntryClicked".
 */
public class TriggerUserEntryBindingModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TriggerUserEntryModelBuilder {

    /**
     * Optional callbacks for bind, unbind and visibility events; equality and hashing see only
     * whether each is set.
     */
    private OnModelBoundListener<TriggerUserEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<TriggerUserEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;
    private OnModelVisibilityChangedListener<TriggerUserEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<TriggerUserEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
    /**
     * Compared and hashed through TriggerModel's own equals and hashCode, so those decide when the
     * row counts as changed.
     */
    private TriggerModel entry;
    /**
     * Holds either null or a wrapper built in setOnDeleteEntryClickListener, never the caller's
     * listener itself; the entry click field follows the same rule.
     */
    private View.OnClickListener deleteEntryClickListener;
    private View.OnClickListener entryClickListener;

    /**
     * Listeners take part only by being set or not, the entry by its own equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TriggerUserEntryBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        TriggerUserEntryBindingModel that = (TriggerUserEntryBindingModel) o;

        // Each click setter call creates a new wrapper, so comparing references would make
        // identical rows unequal on every rebuild; comparing presence keeps them equal.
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

        // A null entry equals only null; otherwise TriggerModel.equals decides.
        if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
            return false;
        }

        if ((deleteEntryClickListener == null) != (that.deleteEntryClickListener == null)) {
            return false;
        }

        if ((entryClickListener == null) != (that.entryClickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        // Mirrors equals: with base hash h, a null entry and both click listeners set, the four
        // lifecycle listeners and the entry give 31⁵h, then 31⁶h + 1, then h·31⁷ + 31 + 1.
        result = 31 * result + (entry != null ? entry.hashCode() : 0);
        result = 31 * result + (deleteEntryClickListener != null ? 1 : 0);
        result = 31 * result + (entryClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TriggerUserEntryBindingModel_{" +
                "entry=" + entry +
                ", onDeleteEntryClicked=" + deleteEntryClickListener +
                ", onEntryClicked=" + entryClickListener +
                "}" + super.toString();
    }

    /**
     * Defines the {@link ViewDataBinding} variables that will be set.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with this id, and that becomes
        // an exception; variables go in the order entry, delete, entry click, so a failure stops
        // the later ones.
        if (!binding.setVariable(BR.entry, entry)) {
            throw new IllegalStateException("The attribute entry was defined in your data binding "
                    + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name "
                    + "was not found in the layout.");
        }
        if (!binding.setVariable(BR.onDeleteEntryClicked, deleteEntryClickListener)) {
            throw new IllegalStateException(
                    "The attribute onDeleteEntryClicked was defined in your data binding "
                            + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name "
                            + "was not found in the layout.");
        }
        if (!binding.setVariable(BR.onEntryClicked, entryClickListener)) {
            throw new IllegalStateException("The attribute onEntryClicked was defined in your data "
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
        // A previous model of any other type shares no values, so all three variables are set.
        if (!(previousModel instanceof TriggerUserEntryBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }

        TriggerUserEntryBindingModel that = (TriggerUserEntryBindingModel) previousModel;

        // Only a changed entry is pushed; setVariable results are not checked on this path.
        if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
            binding.setVariable(BR.entry, entry);
        }

        // Follows equals: a listener is rebound only when it switches between set and unset, so a
        // new wrapper replacing an older non-null one does not reach the layout here.
        if ((deleteEntryClickListener == null) != (that.deleteEntryClickListener == null)) {
            binding.setVariable(BR.onDeleteEntryClicked, deleteEntryClickListener);
        }

        if ((entryClickListener == null) != (that.entryClickListener == null)) {
            binding.setVariable(BR.onEntryClicked, entryClickListener);
        }
    }

    /**
     * Sets the id to assign to the Epoxy model.
     */
    public TriggerUserEntryBindingModel id(@Nullable CharSequence input) {
        // Epoxy derives the numeric id from the char sequence; stringId from the builder interface
        // lands here.
        super.id(input);
        return this;
    }

    /**
     * Sets the value for the property with attribute name entry.
     */
    @Override
    public TriggerUserEntryBindingModel setEntry(TriggerModel input) {
        // Called before the field changes so Epoxy can reject a change made after the model was
        // added to a controller.
        onMutation();
        this.entry = input;
        return this;
    }

    /**
     * Returns the value for the property with attribute name entry.
     */
    public TriggerModel getEntry() {
        // Returns the stored reference, which is null until setEntry is given a value.
        return this.entry;
    }

    /**
     * Sets the listener for the attribute onDeleteEntryClicked, wrapped in a
     * {@link WrappedEpoxyModelClickListener}; null clears it.
     */
    @Override
    public TriggerUserEntryBindingModel setOnDeleteEntryClickListener(
            OnModelClickListener<TriggerUserEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> input) {
        onMutation();
        // Null makes the layout variable null; any other value is wrapped so a click is reported
        // together with this model and its holder.
        if (input == null) {
            this.deleteEntryClickListener = null;
        } else {
            this.deleteEntryClickListener = new WrappedEpoxyModelClickListener<>(input);
        }
        return this;
    }

    /**
     * Sets the listener for the attribute onEntryClicked, wrapped in a
     * {@link WrappedEpoxyModelClickListener}; null clears it.
     */
    @Override
    public TriggerUserEntryBindingModel setOnEntryClickListener(
            OnModelClickListener<TriggerUserEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> input) {
        onMutation();
        // Same null-or-wrap rule as the delete listener; every call makes a new wrapper.
        if (input == null) {
            this.entryClickListener = null;
        } else {
            this.entryClickListener = new WrappedEpoxyModelClickListener<>(input);
        }
        return this;
    }

    @Override
    public TriggerUserEntryBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        // Layout resource used when no other layout is set; it must declare all three variables.
        return CravingLayouts.TRIGGER_USER_ENTRY;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adding comes first, then registration for Epoxy's debug checks.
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
    public TriggerUserEntryModelBuilder stringId(@Nullable CharSequence input) {
        // Delegates to id(CharSequence); the same object comes back typed as the builder
        // interface.
        return id(input);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }
}
