/*
 * Describes one trigger row in an Epoxy list: the model holds a TriggerModel entry and a click
 * listener and binds them to the layout variables entry and onEntryClicked. Callers set both
 * fields through the chainable entry and entryClickListener methods before adding the model with
 * addTo. Epoxy's checks in handlePreBind and handlePostBind then catch any later change. equals
 * and hashCode compare the entry by value and the listener only by presence. The diff-based
 * setDataBindingVariables rebinds by the same rules, so all three must change in step.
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
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import model.craving.TriggerModel;

public class TriggerCategoryEntryBindingModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TriggerCategoryEntryModelBuilder {
    private OnModelBoundListener<TriggerCategoryEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<TriggerCategoryEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<TriggerCategoryEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<TriggerCategoryEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    /**
     * Row data. TriggerModel's own equals and hashCode decide when this row counts as changed and
     * is rebound.
     */
    private TriggerModel entry;
    /**
     * Plain view listener built from the model-level callback in entryClickListener. It is bound
     * to the layout variable onEntryClicked, not to a variable named after the field.
     */
    private View.OnClickListener entryClickListener;

    @Override
    public TriggerCategoryEntryBindingModel entry(TriggerModel entry) {
        // onMutation runs before the write, so Epoxy can reject the change while the model still
        // holds its old value.
        onMutation();
        this.entry = entry;
        return this;
    }

    public TriggerModel getEntry() {
        return entry;
    }

    @Override
    public TriggerCategoryEntryBindingModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Text form of the id; idText forwards here and returns the same instance.
     */
    public TriggerCategoryEntryBindingModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public TriggerCategoryEntryBindingModel entryClickListener(OnModelClickListener<TriggerCategoryEntryBindingModel, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
        onMutation();
        // Null clears the listener. Otherwise it is wrapped in WrappedEpoxyModelClickListener,
        // which adapts the model-level callback to View.OnClickListener. Each call makes a new
        // wrapper, but equality only checks presence, so swapping one callback for another does
        // not mark the model as changed.
        if (clickListener == null) {
            this.entryClickListener = null;
        } else {
            this.entryClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for Epoxy's debug validation, which the later
        // validateStateHasNotChangedSinceAdded calls depend on.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TriggerCategoryEntryBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TriggerCategoryEntryBindingModel that = (TriggerCategoryEntryBindingModel) o;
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
        // Null-safe value check: two nulls match, one null differs, and otherwise
        // TriggerModel.equals decides.
        if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
            return false;
        }
        // Presence only, as for the four listener fields above.
        if ((entryClickListener == null) != (that.entryClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return CravingLayouts.trigger_category_entry;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (entry != null ? entry.hashCode() : 0);
        // Worked example, with base hash h, entry hash e and only the click listener set: 923521h
        // after the four listeners, then 28629151h + e, then 887503681h + 31e + 1, with int
        // overflow wrapping.
        result = 31 * result + (entryClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // A layout without an entry variable makes setVariable return false, and that becomes an
        // exception on the first full bind.
        if (!binding.setVariable(BR.entry, entry)) {
            throw new IllegalStateException("The attribute entry was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // The layout variable is onEntryClicked, so renaming it in the layout breaks this bind,
        // not the field name.
        if (!binding.setVariable(BR.onEntryClicked, entryClickListener)) {
            throw new IllegalStateException("The attribute onEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "TriggerCategoryEntryBindingModel_{" +
                "entry=" + entry +
                ", onEntryClicked=" + entryClickListener +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        if (boundListener != null) {
            // Runs before the state check, so a bound listener that alters the model makes the
            // check fail with this message.
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder boundObject, int position) {
        // Detects a model edited after addTo but before it is bound.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TriggerCategoryEntryModelBuilder idText(@Nullable CharSequence key) {
        // Routes the text key to id(CharSequence) and returns the same instance.
        return this.id(key);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // The base class unbinds first, and the unbound listener is told afterwards.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Any other previous type, or null, falls back to the full bind with its missing-variable
        // checks.
        if (!(previousModel instanceof TriggerCategoryEntryBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        TriggerCategoryEntryBindingModel that = (TriggerCategoryEntryBindingModel) previousModel;
        // Rebinds the entry only when it differs by value from the previous model's entry. An
        // equal TriggerModel in a new object skips the call.
        if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
            binding.setVariable(BR.entry, entry);
        }
        // The listener is rebound only when it changes between null and set. The setVariable
        // result is not checked on this path.
        if ((entryClickListener == null) != (that.entryClickListener == null)) {
            binding.setVariable(BR.onEntryClicked, entryClickListener);
        }
    }
}
