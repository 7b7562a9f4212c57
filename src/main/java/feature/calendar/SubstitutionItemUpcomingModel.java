/*
 * Describes one list row for an upcoming substitution event and binds the event and three click
 * handlers into a data binding layout through Epoxy. Setters call onMutation before writing, addTo
 * records the model's state, and the pre- and post-bind hooks fail if that state has changed.
 * equals and hashCode compare the event by value but each handler only by presence. The
 * two-argument setDataBindingVariables follows the same rules and pushes only what changed since
 * the previous model, while the one-argument form binds all four variables and throws if the
 * layout lacks one.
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

public class SubstitutionItemUpcomingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SubstitutionItemUpcomingModelBuilder {
    /**
     * equals and hashCode count only whether each lifecycle listener is present, never which
     * instance it is.
     */
    private OnModelVisibilityChangedListener<SubstitutionItemUpcomingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    private OnModelUnboundListener<SubstitutionItemUpcomingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

    private OnModelVisibilityStateChangedListener<SubstitutionItemUpcomingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

    private OnModelBoundListener<SubstitutionItemUpcomingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

    /**
     * The event shown by the row; its own equals and hashCode decide whether the row counts as
     * changed.
     */
    private EventModel.SubstitutionEventModel.UpcomingSubstitutionEventModel item;

    /**
     * Each click handler is bound to the layout variable of the same name and compared only by
     * whether it is set.
     */
    private View.OnClickListener onMedicineTakenClicked;

    private View.OnClickListener onMedicineSkippedClicked;

    private View.OnClickListener onIntakeItemClicked;


    @Override
    public SubstitutionItemUpcomingModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the id from text; idText forwards here.
     */
    public SubstitutionItemUpcomingModel textId(@Nullable CharSequence value) {
        super.id(value);
        return this;
    }

    @Override
    public SubstitutionItemUpcomingModel setItem(EventModel.SubstitutionEventModel.UpcomingSubstitutionEventModel item) {
        // onMutation runs before the write so Epoxy can reject a change to a model already added
        // to a controller; every setter here keeps that order.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public SubstitutionItemUpcomingModel setOnIntakeItemClicked(View.OnClickListener onIntakeItemClicked) {
        onMutation();
        this.onIntakeItemClicked = onIntakeItemClicked;
        return this;
    }

    @Override
    public SubstitutionItemUpcomingModel setOnMedicineSkippedClicked(View.OnClickListener onMedicineSkippedClicked) {
        onMutation();
        this.onMedicineSkippedClicked = onMedicineSkippedClicked;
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
    public SubstitutionItemUpcomingModel setOnMedicineTakenClicked(View.OnClickListener onMedicineTakenClicked) {
        onMutation();
        this.onMedicineTakenClicked = onMedicineTakenClicked;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SubstitutionItemUpcomingModel)) return false;
        // The base comparison runs first, so a difference in the base model's own fields ends the
        // check early.
        if (!super.equals(o)) return false;
        SubstitutionItemUpcomingModel that = (SubstitutionItemUpcomingModel) o;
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
        // Handlers count only by presence, so two models with different non-null handlers of the
        // same kind still compare equal.
        if ((onMedicineTakenClicked == null) != (that.onMedicineTakenClicked == null)) {
            return false;
        }
        if ((onMedicineSkippedClicked == null) != (that.onMedicineSkippedClicked == null)) {
            return false;
        }
        if ((onIntakeItemClicked == null) != (that.onIntakeItemClicked == null)) {
            return false;
        }
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The layout behind this constant must declare item, onMedicineTakenClicked,
        // onMedicineSkippedClicked and onIntakeItemClicked variables, or the full bind throws.
        return CalendarLayouts.SUBSTITUTION_ITEM_UPCOMING;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds a part, with int overflow wrapping; with super hash
        // h and nothing set the result is 31^8·h, only onIntakeItemClicked set gives 31^8·h + 1,
        // and only onMedicineTakenClicked set gives 31^8·h + 961.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (onMedicineTakenClicked != null ? 1 : 0);
        result = 31 * result + (onMedicineSkippedClicked != null ? 1 : 0);
        result = 31 * result + (onIntakeItemClicked != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // A false result means the layout lacks that variable; the checks run in this order, so a
        // layout missing several reports item first.
        if (!binding.setVariable(BR.item, item)) {
            throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.onMedicineTakenClicked, onMedicineTakenClicked)) {
            throw new IllegalStateException("The attribute onMedicineTakenClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.onMedicineSkippedClicked, onMedicineSkippedClicked)) {
            throw new IllegalStateException("The attribute onMedicineSkippedClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.onIntakeItemClicked, onIntakeItemClicked)) {
            throw new IllegalStateException("The attribute onIntakeItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "SubstitutionItemUpcomingBindingModel_{"
                + "item=" + item
                + ", onMedicineTakenClicked=" + onMedicineTakenClicked
                + ", onMedicineSkippedClicked=" + onMedicineSkippedClicked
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
    public SubstitutionItemUpcomingModelBuilder idText(@Nullable CharSequence value) {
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
        // With no previous model of this class there is nothing to compare against, so all four
        // variables are bound with the missing-variable checks.
        if (!(previousModel instanceof SubstitutionItemUpcomingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        SubstitutionItemUpcomingModel that = (SubstitutionItemUpcomingModel) previousModel;
        // The event is pushed only when it differs from the previous model's, with null equal only
        // to null.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            binding.setVariable(BR.item, item);
        }
        // Each handler is pushed only when it appears or disappears; replacing one non-null
        // handler with another pushes nothing.
        if ((onMedicineTakenClicked == null) != (that.onMedicineTakenClicked == null)) {
            binding.setVariable(BR.onMedicineTakenClicked, onMedicineTakenClicked);
        }
        if ((onMedicineSkippedClicked == null) != (that.onMedicineSkippedClicked == null)) {
            binding.setVariable(BR.onMedicineSkippedClicked, onMedicineSkippedClicked);
        }
        if ((onIntakeItemClicked == null) != (that.onIntakeItemClicked == null)) {
            binding.setVariable(BR.onIntakeItemClicked, onIntakeItemClicked);
        }
    }
}
