/*
 * Describes an Epoxy list row that inflates CravingLayouts.triggerSelected for one TriggerEntity
 * and exposes a remove action to the layout. setEntry stores the entity, and
 * setOnRemoveEntryClicked wraps a model-aware OnModelClickListener into a View.OnClickListener.
 * Both reach the layout as the entry and onRemoveEntryClicked binding variables. The entity is
 * compared with its own equals and the click listener only by presence, and these comparisons
 * decide equality, the hash and which variables a rebind re-sets. State must not change between
 * addTo and the end of binding.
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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import library.data.entity.craving.TriggerEntity;

public class TriggerSelectedModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TriggerSelectedModelBuilder {
    /**
     * Optional lifecycle callbacks, compared by presence only.
     */
    private OnModelBoundListener<TriggerSelectedModel, DataBindingHolder> onModelBoundListener;
    private OnModelUnboundListener<TriggerSelectedModel, DataBindingHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<TriggerSelectedModel, DataBindingHolder> onVisibilityStateChangedListener_PgaAttribute;
    private OnModelVisibilityChangedListener<TriggerSelectedModel, DataBindingHolder> onVisibilityChangedListener_EpoxyGeneratedModelInterface;
    /**
     * Variable for epoxy model property <code>entry</code>
     */
    private TriggerEntity entry;
    /**
     * Variable for epoxy model property <code>onRemoveEntryClicked</code>
     */
    private View.OnClickListener onRemoveEntryClicked2;

    @Override
    public TriggerSelectedModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TriggerSelectedModelBuilder idText(@Nullable CharSequence charSequence) {
        return setIdText(charSequence);
    }

    public TriggerSelectedModel setIdText(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public TriggerSelectedModel setOnRemoveEntryClicked(final OnModelClickListener<TriggerSelectedModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        // Runs before either branch, so even clearing the listener after addTo is caught.
        onMutation();
        // Null clears the click handler. Otherwise WrappedEpoxyModelClickListener adapts the
        // callback so that a view click reaches it with the bound model, its holder, the clicked
        // view and the position.
        if (listener == null) {
            onRemoveEntryClicked2 = null;
        } else {
            onRemoveEntryClicked2 = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Adds first, then stores the state that the bind-time checks compare against.
        addWithDebugValidation(epoxyController);
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof TriggerSelectedModel)) return false;
        if (!super.equals(obj)) return false;
        TriggerSelectedModel that = (TriggerSelectedModel) obj;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_EpoxyGeneratedModelInterface == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModelInterface == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_PgaAttribute == null) != (that.onVisibilityStateChangedListener_PgaAttribute == null)) {
            return false;
        }
        // Relies on TriggerEntity.equals, so entities that compare equal leave the row unchanged
        // for diffing.
        if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
            return false;
        }
        // Swapping one non-null remove listener for another keeps the models equal.
        if ((onRemoveEntryClicked2 == null) != (that.onRemoveEntryClicked2 == null)) {
            return false;
        }
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return CravingLayouts.triggerSelected;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModelInterface != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_PgaAttribute != null ? 1 : 0);
        // With super.hashCode() of 1, no lifecycle listeners, an entry whose hashCode is 10 and a
        // remove listener set, 923521*31+10 gives 28629161, and then 28629161*31+1 gives
        // 887503992.
        result = 31 * result + (entry != null ? entry.hashCode() : 0);
        result = 31 * result + (onRemoveEntryClicked2 != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Throws when the layout lacks an entry variable. The next check does the same for
        // onRemoveEntryClicked, which receives the wrapped listener.
        if (!viewDataBinding.setVariable(BR.entry, entry)) {
            throw new IllegalStateException("The attribute entry was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(BR.onRemoveEntryClicked, onRemoveEntryClicked2)) {
            throw new IllegalStateException("The attribute onRemoveEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "TriggerSelectedBindingModel_{" +
                "entry=" + entry +
                ", onRemoveEntryClicked=" + onRemoveEntryClicked2 +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The bound callback runs before validation, so any change it makes to the model is
        // reported.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Fails if setEntry or setOnRemoveEntryClicked ran after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // The base unbind happens before the optional unbound listener is told.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // Without a previous TriggerSelectedModel, both variables are set through the checked full
        // bind.
        if (!(previousModel instanceof TriggerSelectedModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        TriggerSelectedModel that = (TriggerSelectedModel) previousModel;
        // The entity is re-set only when TriggerEntity.equals reports a difference.
        if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
            viewDataBinding.setVariable(BR.entry, this.entry);
        }
        // The wrapped listener is re-set only when it appears or disappears. The result of
        // setVariable is ignored here.
        if ((onRemoveEntryClicked2 == null) != (that.onRemoveEntryClicked2 == null)) {
            viewDataBinding.setVariable(BR.onRemoveEntryClicked, this.onRemoveEntryClicked2);
        }
    }

    @Override
    public TriggerSelectedModel setEntry(TriggerEntity entry) {
        onMutation();
        this.entry = entry;
        return this;
    }

    /**
     * Returns the same instance that setEntry stored.
     */
    public TriggerEntity getEntry() {
        return entry;
    }
}
