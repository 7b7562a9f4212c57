/*
 * Describes one full-width AmountUnitInputView row for an Epoxy list. Callers set amount and unit
 * text, two booleans that drive the view's unit and amount error calls, a text-change callback and
 * an action callback through chainable setters, then add the model to an EpoxyController. addTo
 * throws unless unit and amount were set. bind pushes every value, and a rebind over an earlier
 * model of the same class pushes only what differs. unbind clears both callbacks and calls the
 * view's detachListeners.
 */
package feature.tracking.util.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class SubstitutionAmountInputViewModel extends EpoxyModel<AmountUnitInputView>
        implements GeneratedModel<AmountUnitInputView>, SubstitutionAmountInputViewBuilder {

    /**
     * One bit per setter: 0 validate, 1 predicate, 2 amount, 3 unit, 4 textChangeListener, 5
     * actionListener. addTo reads only bits 2 and 3.
     */
    private final BitSet assignedFlags = new BitSet(6);

    /**
     * Of the four Epoxy callbacks, the bound and unbound ones are invoked in handlePostBind and
     * unbind. All four count in equals and hashCode only by presence.
     */
    private OnModelBoundListener<SubstitutionAmountInputViewModel, AmountUnitInputView> onModelBoundListener;

    private OnModelUnboundListener<SubstitutionAmountInputViewModel, AmountUnitInputView> onModelUnboundListener;

    private OnModelVisibilityStateChangedListener<SubstitutionAmountInputViewModel, AmountUnitInputView> onModelVisibilityStateChangedListener;

    private OnModelVisibilityChangedListener<SubstitutionAmountInputViewModel, AmountUnitInputView> onModelVisibilityChangedListener;

    /**
     * Set by setValidation and passed to the view's updateAmountError.
     */
    private boolean validate_Boolean = false;

    /**
     * Set by setValidationPredicate and passed to the view's setUnitHasError, not to the amount
     * field.
     */
    private boolean predicate_Boolean = false;

    private StringAttributeData amount_StringAttributeData = new StringAttributeData();

    private StringAttributeData unit_StringAttributeData = new StringAttributeData();

    private kotlin.jvm.functions.Function1<? super String, kotlin.Unit> textChangeListener;

    /**
     * Passed to the view's setClickListeners on bind and cleared there in unbind.
     */
    private kotlin.jvm.functions.Function0<kotlin.Unit> actionListener;

    public SubstitutionAmountInputViewModel() {
        textChangeListener = null;
        actionListener = null;
    }

    @Override
    public SubstitutionAmountInputViewModel setAmount(@NonNull CharSequence amount) {
        onMutation();
        assignedFlags.set(2);
        if (amount == null) {
            throw new IllegalArgumentException("amount cannot be null");
        }
        amount_StringAttributeData.setValue(amount);
        return this;
    }

    @Override
    public void bind(AmountUnitInputView object) {
        super.bind(object);
        object.setUnitHasError(predicate_Boolean);
        object.setClickListeners(actionListener);
        object.setUnit(unit_StringAttributeData.toString(object.getContext()));
        object.addAmountTextListener(textChangeListener);
        object.setAmount(amount_StringAttributeData.toString(object.getContext()));
        object.updateAmountError(validate_Boolean);
    }

    @Override
    public void bind(AmountUnitInputView object, EpoxyModel previousModel) {
        // A previous model of another class cannot be compared, so the full bind is used.
        if (!(previousModel instanceof SubstitutionAmountInputViewModel)) {
            bind(object);
            return;
        }
        SubstitutionAmountInputViewModel that = (SubstitutionAmountInputViewModel) previousModel;
        super.bind(object);
        // Only differing values are pushed. For example, a previous predicate false and a new true
        // calls setUnitHasError(true), while equal values skip it.
        if (predicate_Boolean != that.predicate_Boolean) {
            object.setUnitHasError(predicate_Boolean);
        }
        // Callbacks are compared only by presence, as in equals, so replacing one non-null
        // callback with another is not pushed again.
        if ((actionListener == null) != (that.actionListener == null)) {
            object.setClickListeners(actionListener);
        }
        if ((unit_StringAttributeData != null ? !unit_StringAttributeData.equals(that.unit_StringAttributeData) : that.unit_StringAttributeData != null)) {
            object.setUnit(unit_StringAttributeData.toString(object.getContext()));
        }
        if ((textChangeListener == null) != (that.textChangeListener == null)) {
            object.addAmountTextListener(textChangeListener);
        }
        if ((amount_StringAttributeData != null ? !amount_StringAttributeData.equals(that.amount_StringAttributeData) : that.amount_StringAttributeData != null)) {
            object.setAmount(amount_StringAttributeData.toString(object.getContext()));
        }
        if (validate_Boolean != that.validate_Boolean) {
            object.updateAmountError(validate_Boolean);
        }
    }

    @Override
    public AmountUnitInputView buildView(ViewGroup parent) {
        // Builds the view in code from the parent's context, with full width and content height.
        AmountUnitInputView v = new AmountUnitInputView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(AmountUnitInputView object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state at add time for the later validateStateHasNotChangedSinceAdded calls.
        addWithDebugValidation(controller);
        if (!assignedFlags.get(3)) {
            throw new IllegalStateException("A value is required for setUnit");
        }
        if (!assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for setAmount");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AmountUnitInputView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SubstitutionAmountInputViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Passes the key to the base class's CharSequence id overload and returns this model for
     * chaining.
     */
    public SubstitutionAmountInputViewModel setStringId(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SubstitutionAmountInputViewModel setTextChangeListener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> textChangeListener) {
        assignedFlags.set(4);
        onMutation();
        this.textChangeListener = textChangeListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SubstitutionAmountInputViewModel)) return false;
        if (!super.equals(o)) return false;
        SubstitutionAmountInputViewModel that = (SubstitutionAmountInputViewModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null))
            return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null))
            return false;
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null))
            return false;
        if (validate_Boolean != that.validate_Boolean) {
            return false;
        }
        if (predicate_Boolean != that.predicate_Boolean) {
            return false;
        }
        if ((amount_StringAttributeData != null ? !amount_StringAttributeData.equals(that.amount_StringAttributeData) : that.amount_StringAttributeData != null)) {
            return false;
        }
        if ((unit_StringAttributeData != null ? !unit_StringAttributeData.equals(that.unit_StringAttributeData) : that.unit_StringAttributeData != null)) {
            return false;
        }
        if ((textChangeListener == null) != (that.textChangeListener == null))
            return false;
        if ((actionListener == null) != (that.actionListener == null)) return false;
        return true;
    }

    @Override
    public SubstitutionAmountInputViewModel setActionListener(kotlin.jvm.functions.Function0<kotlin.Unit> actionListener) {
        assignedFlags.set(5);
        onMutation();
        this.actionListener = actionListener;
        return this;
    }

    @Override
    public SubstitutionAmountInputViewModel setValidationPredicate(boolean validationPredicate) {
        assignedFlags.set(1);
        onMutation();
        predicate_Boolean = validationPredicate;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views " +
                "created programmatically.");
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public void unbind(AmountUnitInputView object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        object.addAmountTextListener(null);
        object.setClickListeners(null);
        object.detachListeners();
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (validate_Boolean ? 1 : 0);
        result = 31 * result + (predicate_Boolean ? 1 : 0);
        result = 31 * result + (amount_StringAttributeData != null ? amount_StringAttributeData.hashCode() : 0);
        result = 31 * result + (unit_StringAttributeData != null ? unit_StringAttributeData.hashCode() : 0);
        result = 31 * result + (textChangeListener != null ? 1 : 0);
        result = 31 * result + (actionListener != null ? 1 : 0);
        return result;
    }

    @Override
    public SubstitutionAmountInputViewModel setUnit(@NonNull CharSequence unit) {
        onMutation();
        assignedFlags.set(3);
        if (unit == null) {
            throw new IllegalArgumentException("unit cannot be null");
        }
        unit_StringAttributeData.setValue(unit);
        return this;
    }

    @Override
    public SubstitutionAmountInputViewModel setValidation(boolean validate) {
        assignedFlags.set(0);
        onMutation();
        this.validate_Boolean = validate;
        return this;
    }

    @Override
    public String toString() {
        return "SubstitutionAmountInputViewModel_{" +
                "validate_Boolean=" + validate_Boolean +
                ", predicate_Boolean=" + predicate_Boolean +
                ", amount_StringAttributeData=" + amount_StringAttributeData +
                ", unit_StringAttributeData=" + unit_StringAttributeData +
                "}" +
                super.toString();
    }

    @Override
    public SubstitutionAmountInputViewBuilder stringId(@Nullable CharSequence key) {
        return setStringId(key);
    }
}
