/*
 * Describes one reason entry row for an Epoxy list: it holds a ReasonModel and an optional click
 * handler, and binds both into the data-binding layout from getDefaultLayout. Callers fill it
 * through the chained setters and id methods, then add it to an EpoxyController. addTo records its
 * state so that, with Epoxy's debug validation on, handlePreBind and handlePostBind can reject any
 * change made after adding. equals and hashCode cover every bound value, and on rebind the
 * two-argument setDataBindingVariables writes only the variables that differ from the previously
 * bound model.
 */
package feature.mood;

import android.view.View;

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
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class ReasonCategoryEntryModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ReasonActionBuilder {

    /**
     * This and the three lifecycle listener fields below count in equals and hashCode only by
     * whether they are null, so models holding different non-null listeners of the same kind still
     * compare equal.
     */
    private OnModelBoundListener<ReasonCategoryEntryModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;

    private OnModelUnboundListener<ReasonCategoryEntryModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<ReasonCategoryEntryModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<ReasonCategoryEntryModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Row data bound to the layout variable BR.entry and compared with equals, so it drives both
     * Epoxy's diffing and whether a partial rebind rewrites it.
     */
    private ReasonModel entry;


    /**
     * Stored already wrapped as a View.OnClickListener so the layout can receive it directly; null
     * leaves the row without a click handler.
     */
    private View.OnClickListener onEntryClicked;

    @Override
    public ReasonCategoryEntryModel setStyle(ReasonModel entry) {
        // onMutation runs before the assignment so Epoxy can refuse the change if this model has
        // already been added to a controller.
        onMutation();
        this.entry = entry;
        return this;
    }

    public ReasonModel getEntry() {
        return entry;
    }

    @Override
    public ReasonCategoryEntryModel id(long p0) {
        super.id(p0);
        return this;
    }

    /**
     * Epoxy turns the character sequence into the long id, so equal sequences give equal ids.
     */
    public ReasonCategoryEntryModel idSequence(@Nullable CharSequence p0) {
        super.id(p0);
        return this;
    }

    @Override
    public ReasonCategoryEntryModel onAddEntryClicked(OnModelClickListener<ReasonCategoryEntryModel, DataBindingEpoxyModel.DataBindingHolder> p0) {
        onMutation();
        // A null listener clears the handler instead of being wrapped, so the layout receives
        // null.
        if (p0 == null) {
            this.onEntryClicked = null;
        } else {
            // The wrapper adapts the model-level listener, which receives this model, its holder,
            // the clicked view and the position, into a plain view click listener.
            this.onEntryClicked = new WrappedEpoxyModelClickListener<>(p0);
        }
        return this;
    }

    @Override
    public void addTo(EpoxyController p0) {
        // super.addTo runs first; addWithDebugValidation then stores the current hashCode when
        // debug validation is on, which the validate calls in the bind hooks compare against.
        super.addTo(p0);
        addWithDebugValidation(p0);
    }

    /**
     * Checks identity, type and the superclass first, then listener nullness, entry by value and
     * the click handler by nullness. Example: two models with equal ids and equal entries but
     * different non-null click handlers are equal, so Epoxy treats the row as unchanged.
     */
    @Override
    public boolean equals(Object p0) {
        if (p0 == this) {
            return true;
        } else if (!(p0 instanceof ReasonCategoryEntryModel)) {
            return false;
        } else if (!super.equals(p0)) {
            return false;
        } else {
            ReasonCategoryEntryModel other = (ReasonCategoryEntryModel) p0;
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
                // The labelled block exits early when the entries match, either both null or
                // equals true; falling through to the return means they differ.
                label71:
                {
                    if (this.entry != null) {
                        if (this.entry.equals(other.entry)) {
                            break label71;
                        }
                    } else if (other.entry == null) {
                        break label71;
                    }

                    return false;
                }

                if ((this.onEntryClicked == null) != (other.onEntryClicked == null)) {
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
        // The layout behind this id must declare entry and onEntryClicked variables, or the full
        // bind throws.
        return LayoutIds.REASON_CATEGORY_ENTRY;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 before each term; listeners add 1 or 0. Example: with all lifecycle
        // listeners null, entry null and a click handler set, the result is super.hashCode() times
        // 31 to the sixth power, plus 1, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1
                : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1
                : 0);
        result = 31 * result + (this.entry != null ? this.entry.hashCode() : 0);
        result = 31 * result + (this.onEntryClicked != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding p0) {
        // Full bind: setVariable returns false when the layout lacks the variable, which throws
        // here; entry is checked before onEntryClicked.
        if (!p0.setVariable(BR.entry, this.entry)) {
            throw new IllegalStateException("The attribute entry was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!p0.setVariable(BR.onEntryClicked, this.onEntryClicked)) {
            throw new IllegalStateException("The attribute onEntryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "ReasonCategoryEntryBindingModel_{entry=" + this.entry + ", onEntryClicked=" + this.onEntryClicked + "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder p0, int p1) {
        // The bound listener runs before the check, so any change it makes to this model is caught
        // by the validation that follows.
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, p0, p1);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", p1);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder p0, DataBindingEpoxyModel.DataBindingHolder p1, int p2) {
        // Catches a setter called after addTo but before Epoxy binds the view, by comparing
        // against the hashCode stored when added.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", p2);
    }

    @Override
    public ReasonActionBuilder idText(@Nullable CharSequence p0) {
        // Delegates to idSequence so the builder interface can set the id from a character
        // sequence.
        return this.idSequence(p0);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder p0) {
        // The superclass unbind finishes before the unbound listener is told.
        super.unbind(p0);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, p0);
        }

    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding p0, EpoxyModel<?> p1) {
        // p1 is the model previously bound to this view; a different type means nothing can be
        // reused, so every variable is set through the full bind.
        if (!(p1 instanceof ReasonCategoryEntryModel)) {
            this.setDataBindingVariables(p0);
        } else {
            ReasonCategoryEntryModel another = (ReasonCategoryEntryModel) p1;
            // entry is rewritten only when it differs from the previous one, with two nulls
            // counting as equal; e.g. a previous entry equal to this one writes nothing.
            if (this.entry != null) {
                if (!this.entry.equals(another.entry)) {
                    p0.setVariable(BR.entry, this.entry);
                }
            } else if (another.entry != null) {
                // this.entry is null here while the previous was not, so null is written to clear
                // it.
                p0.setVariable(BR.entry, this.entry);
            }

            // Only a change between null and non-null rewrites the click handler; one non-null
            // handler replacing another leaves the earlier one bound.
            if ((this.onEntryClicked == null) != (another.onEntryClicked == null)) {
                p0.setVariable(BR.onEntryClicked, this.onEntryClicked);
            }

        }
    }
}
