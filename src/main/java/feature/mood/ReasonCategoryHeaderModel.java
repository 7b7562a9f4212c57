/*
 * Describes a header row for an Epoxy list that carries one text label, bound to the layout's
 * label variable. Callers set the label and id through the chained builder methods, then add the
 * model to an EpoxyController. addTo records the hashCode so that handlePreBind and handlePostBind
 * can detect, under Epoxy's debug validation, a label changed after adding. equals and hashCode
 * include the label, and a rebind writes the label only when it differs from the previously bound
 * model's.
 */
package feature.mood;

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
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class ReasonCategoryHeaderModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ReasonCategoryHeaderModelBuilder {

    /**
     * This and the three lifecycle listener fields below enter equals and hashCode only through
     * whether each is null.
     */
    private OnModelBoundListener<ReasonCategoryHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;

    private OnModelUnboundListener<ReasonCategoryHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<ReasonCategoryHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<ReasonCategoryHeaderModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Header text compared with String.equals; a null label is allowed and binds as null.
     */
    private String label;

    @Override
    public ReasonCategoryHeaderModel id(long p0) {
        super.id(p0);
        return this;
    }

    /**
     * Epoxy turns the character sequence into the long id, so equal sequences give equal ids.
     */
    public ReasonCategoryHeaderModel idSequence(@Nullable CharSequence p0) {
        super.id(p0);
        return this;
    }

    @Override
    public ReasonCategoryHeaderModel setLabel(String p0) {
        // onMutation must come before the assignment so Epoxy can reject a change to a model
        // already added to a controller.
        onMutation();
        this.label = p0;
        return this;
    }

    @Override
    public void addTo(EpoxyController p0) {
        // Order matters: the superclass adds the model, then addWithDebugValidation stores the
        // hashCode that the bind hooks later compare with.
        super.addTo(p0);
        addWithDebugValidation(p0);
    }

    /**
     * After identity, type and superclass checks, only listener nullness and the label decide
     * equality. Example: headers with equal ids and labels "A" and "A" are equal, while "A"
     * against null is not.
     */
    @Override
    public boolean equals(Object p0) {
        if (p0 == this) {
            return true;
        } else if (!(p0 instanceof ReasonCategoryHeaderModel)) {
            return false;
        } else if (!super.equals(p0)) {
            return false;
        } else {
            ReasonCategoryHeaderModel other = (ReasonCategoryHeaderModel) p0;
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
                // A null label equals only another null label; a non-null label uses
                // String.equals.
                if (this.label != null) {
                    if (!this.label.equals(other.label)) {
                        return false;
                    }
                } else if (other.label != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The layout behind this id must declare a label variable, or the full bind throws.
        return LayoutIds.REASON_CATEGORY_HEADER;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 before adding; with all listeners null and a null label the
        // result is super.hashCode() times 31 to the fifth power, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1
                : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1
                : 0);
        result = 31 * result + (this.label != null ? this.label.hashCode() : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding p0) {
        // setVariable returns false when the layout has no label variable, turning a layout
        // mismatch into an IllegalStateException at bind time.
        if (!p0.setVariable(BR.label, this.label)) {
            throw new IllegalStateException("The attribute label was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "ReasonCategoryHeaderBindingModel_{label=" + this.label + "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder p0, int p1) {
        // The bound listener is called before validation, so a change it makes to this model is
        // caught right after.
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, p0, p1);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", p1);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder p0, DataBindingEpoxyModel.DataBindingHolder p1, int p2) {
        // Compares the current hashCode with the one stored by addTo to catch a setter called
        // between adding and binding.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", p2);
    }

    @Override
    public ReasonCategoryHeaderModelBuilder idSequenceBuilder(@Nullable CharSequence p0) {
        // Delegates to idSequence so the builder interface can set the id from a character
        // sequence.
        return this.idSequence(p0);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding p0, EpoxyModel<?> p1) {
        // p1 is the previously bound model; any other type forces the full bind, which sets and
        // checks the label.
        if (!(p1 instanceof ReasonCategoryHeaderModel)) {
            this.setDataBindingVariables(p0);
        } else {
            ReasonCategoryHeaderModel another = (ReasonCategoryHeaderModel) p1;
            // Writes the label only when it differs; e.g. previous "A" and current "A" skips the
            // write, previous "A" and current "B" writes "B".
            if (this.label != null) {
                if (!this.label.equals(another.label)) {
                    p0.setVariable(BR.label, this.label);
                }
            } else if (another.label != null) {
                // The current label is null but the previous one was not, so null is written to
                // clear the old text.
                p0.setVariable(BR.label, this.label);
            }

        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder p0) {
        // Runs the superclass unbind first, then notifies the unbound listener if one is set.
        super.unbind(p0);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, p0);
        }

    }
}
