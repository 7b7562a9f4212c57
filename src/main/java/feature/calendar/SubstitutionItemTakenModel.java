/*
 * Describes one list row for a taken substitution event and binds the event and an intake click
 * handler into a data binding layout through Epoxy. Setters call onMutation before writing, addTo
 * records the model's state, and the pre- and post-bind hooks fail if that state has changed.
 * equals and hashCode compare the event by value but the click handler only by presence. The
 * two-argument setDataBindingVariables uses the same rules to push only what changed since the
 * previous model.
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
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SubstitutionItemTakenModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SubstitutionItemModelBuilder {
    /**
     * equals and hashCode count only whether each lifecycle listener is present, never which
     * instance it is.
     */
    private OnModelVisibilityChangedListener<SubstitutionItemTakenModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    private OnModelUnboundListener<SubstitutionItemTakenModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

    private OnModelVisibilityStateChangedListener<SubstitutionItemTakenModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

    private OnModelBoundListener<SubstitutionItemTakenModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

    /**
     * The event shown by the row; its own equals and hashCode decide whether the row counts as
     * changed.
     */
    private EventModel.SubstitutionEventModel.TakenSubstitutionEventModel item;

    /**
     * Bound to the layout's onIntakeItemClicked variable and compared only by whether it is set.
     */
    private View.OnClickListener onIntakeItemClicked;


    @Override
    public SubstitutionItemTakenModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the id from text; idText forwards here.
     */
    public SubstitutionItemTakenModel textId(@Nullable CharSequence value) {
        super.id(value);
        return this;
    }

    @Override
    public SubstitutionItemTakenModel item(EventModel.SubstitutionEventModel.TakenSubstitutionEventModel item) {
        // onMutation runs before the write so Epoxy can reject a change to a model already added
        // to a controller.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public SubstitutionItemTakenModel onIntakeItemClicked(View.OnClickListener onIntakeItemClicked) {
        onMutation();
        this.onIntakeItemClicked = onIntakeItemClicked;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model, then addWithDebugValidation records its state for the later
        // bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SubstitutionItemTakenModel)) return false;
        // The base comparison runs first, so a difference in the base model's own fields ends the
        // check early.
        if (!super.equals(o)) return false;
        SubstitutionItemTakenModel that = (SubstitutionItemTakenModel) o;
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
        if (item != null ? !item.equals(that.item) : that.item != null) return false;
        // The handler counts only by presence, so models holding two different non-null handlers
        // still compare equal.
        if ((onIntakeItemClicked == null) != (that.onIntakeItemClicked == null)) {
            return false;
        }
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The layout behind this constant must declare item and onIntakeItemClicked variables, or
        // the full bind throws.
        return CalendarLayouts.SUBSTITUTION_ITEM_TAKEN;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds a part, with int overflow wrapping; with super hash
        // h and nothing set the result is 31^6·h, and a set handler alone makes it 31^6·h + 1.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (onIntakeItemClicked != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // A false result means the layout has no such variable, and it becomes an exception so a
        // mismatched layout fails on the first full bind.
        if (!binding.setVariable(BR.item, item)) {
            throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.onIntakeItemClicked, onIntakeItemClicked)) {
            throw new IllegalStateException("The attribute onIntakeItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "SubstitutionItemTakenBindingModel_{"
                + "item=" + item
                + ", onIntakeItemClicked=" + onIntakeItemClicked
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        if (boundListener != null) {
            // The bound listener runs before the check, so a change it makes to the model is
            // caught right after.
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, final DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Fails if the model changed between being added to the controller and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SubstitutionItemModelBuilder idText(@Nullable CharSequence value) {
        // Forwards to textId under the name the builder interface declares, returning the builder
        // type.
        return textId(value);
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
        // With no previous model of this class there is nothing to compare against, so both
        // variables are bound with the missing-variable checks.
        if (!(previousModel instanceof SubstitutionItemTakenModel)) {
            setDataBindingVariables(binding);
            return;
        }
        SubstitutionItemTakenModel that = (SubstitutionItemTakenModel) previousModel;
        // The event is pushed only when it differs from the previous model's, with null equal only
        // to null.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            binding.setVariable(BR.item, item);
        }
        // The handler is compared by presence only, so replacing one non-null handler with another
        // pushes nothing.
        if ((onIntakeItemClicked == null) != (that.onIntakeItemClicked == null)) {
            binding.setVariable(BR.onIntakeItemClicked, onIntakeItemClicked);
        }
    }
}
