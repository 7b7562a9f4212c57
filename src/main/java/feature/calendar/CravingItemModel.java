/*
 * Builds one Epoxy list row for a craving event by pushing an event model and a click listener
 * into a data-binding layout. Each setter calls onMutation before it stores a value, so Epoxy can
 * reject changes made after the model has joined a controller. addTo registers the model with
 * debug validation, and the pre- and post-bind hooks later check against that. equals and hashCode
 * drive Epoxy's diffing and that validation: the event is compared by value, listeners only by
 * whether they are set. Binding sets every variable, or only the changed ones when the view's
 * previous model was also a CravingItemModel.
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

public class CravingItemModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TimelineItemModelBuilder {
    /**
     * Optional hook that handlePostBind runs after each bind; equals and hashCode look only at
     * whether it is set.
     */
    private OnModelBoundListener<CravingItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<CravingItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<CravingItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<CravingItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Event bound to the layout's item variable; it is the only field compared by value.
     */
    private EventModel.CravingEventModel item_CravingEventModel;
    /**
     * Click listener bound to onCravingItemClicked. It is compared only by null-ness, so passing a
     * new listener instance on each build does not make the model look changed.
     */
    private View.OnClickListener onCravingItemClicked_OnClickListener;

    @Override
    public CravingItemModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Keys the model by text instead of a number; idText forwards here so calls through the
     * builder interface keep chaining.
     */
    public CravingItemModel idWithKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CravingItemModel setItemAction(EventModel.CravingEventModel navigateToFeelingFlow) {
        // onMutation runs before the write, so a model that is already added to a controller
        // throws instead of drifting from its recorded state; the value lands in
        // item_CravingEventModel whatever the parameter is called.
        onMutation();
        this.item_CravingEventModel = navigateToFeelingFlow;
        return this;
    }

    @Override
    public CravingItemModel setOnClick(android.view.View.OnClickListener onClick) {
        onMutation();
        this.onCravingItemClicked_OnClickListener = onClick;
        return this;
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Registers the model with Epoxy's debug validation, which records the state that
        // handlePreBind and handlePostBind later compare the hash against.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CravingItemModel)) return false;
        if (!super.equals(o)) return false;
        CravingItemModel that = (CravingItemModel) o;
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
        // Null-safe value comparison: two null events are equal, and one null event is not equal
        // to a set one.
        if (item_CravingEventModel != null ? !item_CravingEventModel.equals(that.item_CravingEventModel) : that.item_CravingEventModel != null) {
            return false;
        }
        // Presence-only test: any two non-null click listeners count as equal.
        return (onCravingItemClicked_OnClickListener == null) == (that.onCravingItemClicked_OnClickListener == null);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return LayoutIds.cravingItem;
    }

    @Override
    public int hashCode() {
        // Folds each field into the base hash with a multiply by 31, wrapping on int overflow;
        // listeners add 1 or 0. With base h, no hooks, a null item and a click listener set, the
        // result is h·31^6 + 1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (item_CravingEventModel != null ? item_CravingEventModel.hashCode() : 0);
        result = 31 * result + (onCravingItemClicked_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable of that name, and the
        // exception makes such a model/layout mismatch fail on the first full bind.
        if (!binding.setVariable(BindingVariables.item, item_CravingEventModel)) {
            throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BindingVariables.onCravingItemClicked, onCravingItemClicked_OnClickListener)) {
            throw new IllegalStateException("The attribute onCravingItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "CravingItemBindingModel_{" +
                "item=" + item_CravingEventModel +
                ", onCravingItemClicked=" + onCravingItemClicked_OnClickListener +
                "}" + super.toString();
    }

    /**
     * Epoxy calls this after binding. It runs the bound hook first and then rechecks the hash, so
     * a binding or hook that mutates the model fails here.
     */
    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        OnModelBoundListener<CravingItemModel, DataBindingEpoxyModel.DataBindingHolder> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder method, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Fails before binding if any setter changed the model after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TimelineItemModelBuilder idText(@androidx.annotation.Nullable java.lang.CharSequence key) {
        return idWithKey(key);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // The base unbind runs before the unbound hook is notified.
        super.unbind(object);
        OnModelUnboundListener<CravingItemModel, DataBindingEpoxyModel.DataBindingHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel lastModel) {
        // A previous model of another type, or none at all, leaves nothing to diff against, so
        // every variable goes through the checked full path.
        if (!(lastModel instanceof CravingItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        CravingItemModel that = (CravingItemModel) lastModel;
        // Only values that differ from the previous model are pushed, and on this path a false
        // return from setVariable is ignored.
        if (item_CravingEventModel != null ? !item_CravingEventModel.equals(that.item_CravingEventModel) : that.item_CravingEventModel != null) {
            binding.setVariable(BindingVariables.item, item_CravingEventModel);
        }
        // The listener is re-set only when exactly one of the two models has one.
        if ((onCravingItemClicked_OnClickListener == null) != (that.onCravingItemClicked_OnClickListener == null)) {
            binding.setVariable(BindingVariables.onCravingItemClicked, onCravingItemClicked_OnClickListener);
        }
    }
}
