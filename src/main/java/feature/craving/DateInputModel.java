/*
 * Describes an Epoxy list row that inflates CravingLayouts.dateInput and binds three data-binding
 * variables: a nullable Long timestamp and two View.OnClickListener values, onDateClicked and
 * onTimeClicked. The three setters fill these fields, each calling onMutation first. addTo then
 * fixes the state that the pre- and post-bind checks hold the model to. When rebinding over an
 * earlier DateInputModel, only variables that differ are re-set. Otherwise every variable is set,
 * and a layout lacking any of them causes an IllegalStateException.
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
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class DateInputModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TriggerActionModelBuilder {
    /**
     * Optional lifecycle callbacks, compared in equals and hashCode by presence only.
     */
    private OnModelBoundListener<DateInputModel, DataBindingHolder> onModelBoundListener;
    private OnModelUnboundListener<DateInputModel, DataBindingHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<DateInputModel, DataBindingHolder> onVisibilityStateChangedListener_PgaAttribute;
    private OnModelVisibilityChangedListener<DateInputModel, DataBindingHolder> onVisibilityChangedListener_EpoxyGeneratedModelInterface;
    /**
     * Variable for epoxy model property <code>timestamp</code>
     */
    private Long timestamp;
    /**
     * Variable for epoxy model property <code>onDateClicked</code>
     */
    private View.OnClickListener onDateClicked;
    /**
     * Variable for epoxy model property <code>onTimeClicked</code>
     */
    private View.OnClickListener onTimeClicked;

    @Override
    public DateInputModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TriggerActionModelBuilder idText(@Nullable CharSequence charSequence) {
        return setIdText(charSequence);
    }

    public DateInputModel setIdText(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public DateInputModel setAltClickListener(View.OnClickListener onClickListener) {
        // Stores the listener in onDateClicked, which the layout receives as its onDateClicked
        // variable. onMutation runs first so that a change after addTo is caught.
        onMutation();
        this.onDateClicked = onClickListener;
        return this;
    }

    @Override
    public DateInputModel setClickListener(View.OnClickListener onClickListener) {
        // Stores the listener in onTimeClicked, after the same onMutation check as the other
        // setters.
        onMutation();
        this.onTimeClicked = onClickListener;
        return this;
    }

    @Override
    public DateInputModel setIdLong(Long timestamp) {
        // Fills timestamp, the only property here whose value, not just its presence, decides
        // equality.
        onMutation();
        this.timestamp = timestamp;
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Adds the model, then records the baseline state and controller that later validation
        // compares against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DateInputModel)) return false;
        if (!super.equals(obj)) return false;
        DateInputModel that = (DateInputModel) obj;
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
        // Uses Long.equals. Two nulls are equal, and null versus any value differs.
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
            return false;
        }
        // Click listeners count only by presence. Replacing one non-null listener with another
        // leaves the model equal.
        if ((onDateClicked == null) != (that.onDateClicked == null)) {
            return false;
        }
        if ((onTimeClicked == null) != (that.onTimeClicked == null)) {
            return false;
        }
        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return CravingLayouts.dateInput;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModelInterface != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_PgaAttribute != null ? 1 : 0);
        // With super.hashCode() of 1, no lifecycle listeners, timestamp 5, onDateClicked set and
        // onTimeClicked null, the running value 923521 becomes 28629156, then 887503837. The last
        // step gives 27512618947, which wraps in int arithmetic to 1742815171.
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (onDateClicked != null ? 1 : 0);
        result = 31 * result + (onTimeClicked != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout declares no variable with that id. A full bind
        // treats that as a mismatch between model and layout and throws.
        if (!viewDataBinding.setVariable(BR.timestamp, timestamp)) {
            throw new IllegalStateException("The attribute timestamp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(BR.onDateClicked, onDateClicked)) {
            throw new IllegalStateException("The attribute onDateClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(BR.onTimeClicked, onTimeClicked)) {
            throw new IllegalStateException("The attribute onTimeClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        return "DateInputBindingModel_{" +
                "timestamp=" + timestamp +
                ", onDateClicked=" + onDateClicked +
                ", onTimeClicked=" + onTimeClicked +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The bound callback runs before validation, so any mutation it makes is reported for this
        // position.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Fails if any setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // The unbound listener is notified only after the base class's unbind has completed.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // When the previous model is another type or null, the view may hold unrelated values, so
        // every variable is set.
        if (!(previousModel instanceof DateInputModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        DateInputModel that = (DateInputModel) previousModel;
        // For a same-type rebind, timestamp is re-set only when its value changed. For example, 5
        // to 5 leaves the binding alone, while 5 to null re-sets it.
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
            viewDataBinding.setVariable(BR.timestamp, this.timestamp);
        }
        // A listener is re-set only when it switches between null and non-null, matching how
        // equals compares it. On this path the result of setVariable is ignored.
        if ((onDateClicked == null) != (that.onDateClicked == null)) {
            viewDataBinding.setVariable(BR.onDateClicked, this.onDateClicked);
        }
        if ((onTimeClicked == null) != (that.onTimeClicked == null)) {
            viewDataBinding.setVariable(BR.onTimeClicked, this.onTimeClicked);
        }
    }
}
