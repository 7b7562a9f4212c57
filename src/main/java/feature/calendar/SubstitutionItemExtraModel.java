/*
 * Builds an Epoxy list row for an extra substitution event and binds that event and an intake
 * click listener into a data-binding layout. The setters call onMutation before writing, and addTo
 * records the state that handlePreBind and handlePostBind verify, so a change made after the model
 * joins a controller throws. equals and hashCode, which Epoxy's diffing uses, compare the event by
 * value and the listener only by presence. Binding sets both variables with a layout check or,
 * against a previous model of this type, only those that differ.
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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SubstitutionItemExtraModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SubstitutionItemExtraModelBuilder {
    /**
     * Optional hook run after each bind; equality sees only whether it is set.
     */
    private OnModelBoundListener<SubstitutionItemExtraModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener;

    private OnModelUnboundListener<SubstitutionItemExtraModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener;

    private OnModelVisibilityStateChangedListener<SubstitutionItemExtraModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener;

    private OnModelVisibilityChangedListener<SubstitutionItemExtraModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener;
    /**
     * Event bound to the layout's item variable; it is the only field compared by value.
     */
    private EventModel.SubstitutionEventModel.ExtraSubstitutionEventModel item;
    /**
     * Intake click listener, stored unwrapped; any two non-null listeners count as equal.
     */
    private View.OnClickListener onIntakeItemClicked;

    @Override
    public SubstitutionItemExtraModel id(long id) {
        super.id(id);
        return this;
    }

    public SubstitutionItemExtraModel idWithKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SubstitutionItemExtraModel setItem(EventModel.SubstitutionEventModel.ExtraSubstitutionEventModel item) {
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public SubstitutionItemExtraModel setOnIntakeItemClicked(View.OnClickListener itemClicked) {
        // onMutation precedes the write, so setting a listener on an already added model throws.
        onMutation();
        this.onIntakeItemClicked = itemClicked;
        return this;
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Records the state that the later bind-time hash checks compare against.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SubstitutionItemExtraModel)) return false;
        if (!super.equals(o)) return false;
        SubstitutionItemExtraModel that = (SubstitutionItemExtraModel) o;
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
        // Null-safe event comparison: both null counts as equal.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        return (onIntakeItemClicked == null) == (that.onIntakeItemClicked == null);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return LayoutIds.substitutionItemExtra;
    }

    @Override
    public int hashCode() {
        // Base hash, then six fields, each after a multiply by 31 with int wrap-around. With base
        // h, no hooks, a null item and a listener set, the result is h·31^6 + 1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (onIntakeItemClicked != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // A false return means the layout has no such variable; the exception surfaces the
        // mismatch on the first full bind.
        if (!binding.setVariable(BindingVariables.item, item)) {
            throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BindingVariables.onIntakeItemClicked, onIntakeItemClicked)) {
            throw new IllegalStateException("The attribute onIntakeItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "SubstitutionItemExtraBindingModel_{" +
                "item=" + item +
                ", onIntakeItemClicked=" + onIntakeItemClicked +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The bound hook runs before the post-bind hash check, so changes made by the hook are
        // also caught.
        OnModelBoundListener<SubstitutionItemExtraModel, DataBindingEpoxyModel.DataBindingHolder> listener = onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder method, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Fails before binding if the model changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SubstitutionItemExtraModelBuilder idText(@androidx.annotation.Nullable java.lang.CharSequence key) {
        // Returns the builder type so chained calls through SubstitutionItemExtraModelBuilder
        // continue.
        return idWithKey(key);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
        OnModelUnboundListener<SubstitutionItemExtraModel, DataBindingEpoxyModel.DataBindingHolder> listener = onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel lastModel) {
        // Without a previous SubstitutionItemExtraModel, both variables go through the checked
        // full path.
        if (!(lastModel instanceof SubstitutionItemExtraModel)) {
            setDataBindingVariables(binding);
            return;
        }
        SubstitutionItemExtraModel that = (SubstitutionItemExtraModel) lastModel;
        // Pushes the event only when it differs by value from the previous model's; setVariable's
        // result is ignored here.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            binding.setVariable(BindingVariables.item, item);
        }
        // The listener is re-set only when exactly one of the two models has one.
        if ((onIntakeItemClicked == null) != (that.onIntakeItemClicked == null)) {
            binding.setVariable(BindingVariables.onIntakeItemClicked, onIntakeItemClicked);
        }
    }
}
