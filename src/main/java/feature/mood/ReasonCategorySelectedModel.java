/*
 * Describes an Epoxy list row showing the selected reasons: it holds a list of ReasonModel
 * elements and an EntryClickListener and binds both into its data-binding layout. Callers fill it
 * through the chained setters, then add it to an EpoxyController, where addTo stores the hashCode
 * for Epoxy's debug validation in the bind hooks. equals and hashCode compare the list by value
 * and the listener only by nullness. On rebind, the list is written when it differs from the
 * previous model's, and the listener only when its nullness changes.
 */
package feature.mood;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.mood.ReasonModel;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import java.util.List;

public class ReasonCategorySelectedModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ReasonCategorySelectedModelBuilder {

    /**
     * This and the three lifecycle listener fields below count in equals and hashCode only by
     * whether they are null.
     */
    private OnModelBoundListener<ReasonCategorySelectedModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;

    private OnModelUnboundListener<ReasonCategorySelectedModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<ReasonCategorySelectedModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<ReasonCategorySelectedModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Compared with List.equals, which checks size and each element in order; the same reasons in
     * a different order count as a change.
     */
    private List<ReasonModel> elements;

    /**
     * Passed to the layout as is; because only its nullness is compared, swapping one non-null
     * listener for another is not a change to Epoxy.
     */
    private EntryClickListener listener;

    @Override
    public ReasonCategorySelectedModel setElements(List<ReasonModel> p0) {
        // onMutation runs before the assignment so Epoxy can reject a change to a model already
        // added to a controller.
        onMutation();
        this.elements = p0;
        return this;
    }

    @Override
    public ReasonCategorySelectedModel id(long p0) {
        super.id(p0);
        return this;
    }

    /**
     * Epoxy turns the character sequence into the long id, so equal sequences give equal ids.
     */
    public ReasonCategorySelectedModel idSequence(@Nullable CharSequence p0) {
        super.id(p0);
        return this;
    }

    @Override
    public ReasonCategorySelectedModel setListener(EntryClickListener p0) {
        // Same mutation check as the other setters, run before the field changes.
        onMutation();
        this.listener = p0;
        return this;
    }

    @Override
    public void addTo(EpoxyController p0) {
        // addWithDebugValidation runs after the superclass adds the model, storing the hashCode
        // that the bind hooks later compare with.
        super.addTo(p0);
        addWithDebugValidation(p0);
    }

    /**
     * Checks identity, type and the superclass first, then listener nullness, the element list by
     * value and the click listener by nullness.
     */
    @Override
    public boolean equals(Object p0) {
        if (p0 == this) {
            return true;
        } else if (!(p0 instanceof ReasonCategorySelectedModel)) {
            return false;
        } else if (!super.equals(p0)) {
            return false;
        } else {
            ReasonCategorySelectedModel other = (ReasonCategorySelectedModel) p0;
            if ((this.onBindListener_epoxyGeneratedModel == null) != (other.onBindListener_epoxyGeneratedModel
                    == null)) {
                return false;
            } else if ((this.onUnbindListener_epoxyGeneratedModel == null) != (other.onUnbindListener_epoxyGeneratedModel
                    == null)) {
                return false;
            } else if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (other.onVisibilityChangedListener_epoxyGeneratedModel
                    == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (other.onVisibilityStateChangedListener_epoxyGeneratedModel
                    == null)) {
                return false;
            } else {
                // The labelled block exits early when both lists are null or equal; falling
                // through to the return means they differ.
                label71:
                {
                    if (this.elements != null) {
                        if (this.elements.equals(other.elements)) {
                            break label71;
                        }
                    } else if (other.elements == null) {
                        break label71;
                    }

                    return false;
                }

                // Only presence of the listener matters here, not which instance it is.
                if ((this.listener == null) != (other.listener == null)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The layout behind this id must declare elements and listener variables, or the full bind
        // throws.
        return LayoutIds.REASON_CATEGORY_SELECTED;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 before adding. Example: all listeners null, an empty element
        // list, whose List hashCode is 1, and a listener set give super.hashCode() times 31 to the
        // sixth power, plus 32, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1
                : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1
                : 0);
        result = 31 * result + (this.elements != null ? this.elements.hashCode() : 0);
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding p0) {
        // Full bind: setVariable returns false for a variable missing from the layout, which
        // throws; elements is checked before listener.
        if (!p0.setVariable(BR.elements, this.elements)) {
            throw new IllegalStateException("The attribute elements was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!p0.setVariable(BR.listener, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "ReasonCategorySelectedBindingModel_{elements=" + this.elements + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder p0, int p1) {
        // The bound listener runs before validation, so any change it makes to this model is
        // caught right after.
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, p0, p1);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", p1);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder p0, DataBindingEpoxyModel.DataBindingHolder p1, int p2) {
        // Catches a setter called after addTo but before the bind, using the hashCode stored when
        // added.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", p2);
    }

    @Override
    public ReasonCategorySelectedModelBuilder idSequenceBuilder(@Nullable CharSequence p0) {
        // Delegates to idSequence so the builder interface can set the id from a character
        // sequence.
        return this.idSequence(p0);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder p0) {
        // Superclass unbind finishes before the unbound listener is notified.
        super.unbind(p0);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, p0);
        }

    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding p0, EpoxyModel<?> p1) {
        // p1 is the previously bound model; any other type forces the full bind of both variables.
        if (!(p1 instanceof ReasonCategorySelectedModel)) {
            this.setDataBindingVariables(p0);
        } else {
            ReasonCategorySelectedModel another = (ReasonCategorySelectedModel) p1;
            // The list is rewritten only when it differs from the previous one, with two nulls
            // counting as equal; a null current list after a non-null one writes null.
            if (this.elements != null) {
                if (!this.elements.equals(another.elements)) {
                    p0.setVariable(BR.elements, this.elements);
                }
            } else if (another.elements != null) {
                p0.setVariable(BR.elements, this.elements);
            }

            // The listener is rewritten only when it goes from null to non-null or back; a
            // different non-null listener leaves the earlier one bound.
            if ((this.listener == null) != (another.listener == null)) {
                p0.setVariable(BR.listener, this.listener);
            }

        }
    }
}
