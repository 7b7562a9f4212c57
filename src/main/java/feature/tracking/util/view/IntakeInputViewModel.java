/*
 * Describes one full-width AmountInputView row for an Epoxy list. Callers fill in amount text,
 * medicine type, an empty-text error string resource, two validation booleans and a text-change
 * callback through the chainable setters, then add the model to an EpoxyController. addTo throws
 * unless the amount, the medicine type and the empty-text error were set. bind pushes the stored
 * values into the view, and a rebind over an earlier model of the same class pushes only the
 * values that differ. equals and hashCode cover the same values, and Epoxy's checks around bind
 * compare against the state recorded when the model was added.
 */
package feature.tracking.util.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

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

public class IntakeInputViewModel extends EpoxyModel<AmountInputView>
        implements GeneratedModel<AmountInputView>, IntakeInputViewBuilder {

    /**
     * One bit per setter: 0 validation, 1 validationPredicate, 2 medicineType, 3 amountString, 4
     * textEmptyError, 5 textChangeListener. addTo reads only bits 2, 3 and 4.
     */
    private final BitSet assignedFlags = new BitSet(6);

    /**
     * Of the four Epoxy callbacks, the bound and unbound ones are invoked in handlePostBind and
     * unbind. All four count in equals and hashCode only by whether they are set.
     */
    private OnModelBoundListener<IntakeInputViewModel, AmountInputView> onModelBoundListener;

    private OnModelUnboundListener<IntakeInputViewModel, AmountInputView> onModelUnboundListener;

    private OnModelVisibilityStateChangedListener<IntakeInputViewModel, AmountInputView> onModelVisibilityStateChangedListener;

    private OnModelVisibilityChangedListener<IntakeInputViewModel, AmountInputView> onModelVisibilityChangedListener;

    private boolean validation_Boolean = false;

    private boolean validationPredicate_Boolean = false;

    /**
     * Holds either text or a string resource id until bind, where toString(context) turns it into
     * a String for the view.
     */
    private StringAttributeData medicineType_StringAttributeData = new StringAttributeData();

    private StringAttributeData amountString_StringAttributeData = new StringAttributeData();

    private StringAttributeData textEmptyError_StringAttributeData = new StringAttributeData();

    /**
     * Handed to the view's addAmountChangeListener on bind. It stays null unless
     * setTextChangeListener is called, and unbind passes null in its place.
     */
    private kotlin.jvm.functions.Function1<? super String, kotlin.Unit> textChangeListener;

    public IntakeInputViewModel() {
        textChangeListener = null;
    }

    @Override
    public IntakeInputViewModel setAmountString(@NonNull CharSequence amountString) {
        onMutation();
        assignedFlags.set(3);
        if (amountString == null) {
            throw new IllegalArgumentException("amountString cannot be null");
        }
        amountString_StringAttributeData.setValue(amountString);
        return this;
    }

    @Override
    public void bind(AmountInputView object) {
        super.bind(object);
        object.updateTextEmptyErrorValue(textEmptyError_StringAttributeData.toString(object.getContext()));
        object.setAmountString(amountString_StringAttributeData.toString(object.getContext()));
        object.updateValidationPredicateValue(validationPredicate_Boolean);
        object.setValidation(validation_Boolean);
        object.addAmountChangeListener(textChangeListener);
        object.setMedicineType(medicineType_StringAttributeData.toString(object.getContext()));
    }

    @Override
    public void bind(AmountInputView object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so the full bind is
        // used.
        if (!(previousModel instanceof IntakeInputViewModel)) {
            bind(object);
            return;
        }
        IntakeInputViewModel that = (IntakeInputViewModel) previousModel;
        super.bind(object);
        // Each attribute is pushed only when it differs from the previous model. For example, a
        // previous amount "5" and a new "5" skip setAmountString, while a new "6" pushes it.
        if ((textEmptyError_StringAttributeData != null ? !textEmptyError_StringAttributeData.equals(that.textEmptyError_StringAttributeData) : that.textEmptyError_StringAttributeData != null)) {
            object.updateTextEmptyErrorValue(textEmptyError_StringAttributeData.toString(object.getContext()));
        }
        if ((amountString_StringAttributeData != null ? !amountString_StringAttributeData.equals(that.amountString_StringAttributeData) : that.amountString_StringAttributeData != null)) {
            object.setAmountString(amountString_StringAttributeData.toString(object.getContext()));
        }
        if (validationPredicate_Boolean != that.validationPredicate_Boolean) {
            object.updateValidationPredicateValue(validationPredicate_Boolean);
        }
        if (validation_Boolean != that.validation_Boolean) {
            object.setValidation(validation_Boolean);
        }
        // Callbacks are compared only by presence, as in equals. So swapping one non-null callback
        // for another does not call addAmountChangeListener again.
        if ((textChangeListener == null) != (that.textChangeListener == null)) {
            object.addAmountChangeListener(textChangeListener);
        }
        if ((medicineType_StringAttributeData != null ? !medicineType_StringAttributeData.equals(that.medicineType_StringAttributeData) : that.medicineType_StringAttributeData != null)) {
            object.setMedicineType(medicineType_StringAttributeData.toString(object.getContext()));
        }
    }

    @Override
    public AmountInputView buildView(ViewGroup parent) {
        // Builds the view in code from the parent's context, matching the parent's width and
        // wrapping its content height. No layout resource is involved.
        AmountInputView v = new AmountInputView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(AmountInputView object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at the moment it is added, so the later
        // validateStateHasNotChangedSinceAdded calls can detect changes.
        addWithDebugValidation(controller);
        // Bit 4 is set only by setTextEmptyError.
        if (!assignedFlags.get(4)) {
            throw new IllegalStateException("A value is required for textEmptyError");
        }
        if (!assignedFlags.get(3)) {
            throw new IllegalStateException("A value is required for setAmountString");
        }
        if (!assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for setMedicineType");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AmountInputView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public IntakeInputViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Passes the key to the base class's CharSequence id overload and returns this model for
     * chaining.
     */
    public IntakeInputViewModel setStringId(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public IntakeInputViewModel setMedicineType(@NonNull CharSequence medicineType) {
        onMutation();
        assignedFlags.set(2);
        if (medicineType == null) {
            throw new IllegalArgumentException("medicineType cannot be null");
        }
        medicineType_StringAttributeData.setValue(medicineType);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IntakeInputViewModel)) return false;
        if (!super.equals(o)) return false;
        IntakeInputViewModel that = (IntakeInputViewModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null))
            return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null))
            return false;
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null))
            return false;
        if (validation_Boolean != that.validation_Boolean) {
            return false;
        }
        if (validationPredicate_Boolean != that.validationPredicate_Boolean) {
            return false;
        }
        if ((medicineType_StringAttributeData != null ? !medicineType_StringAttributeData.equals(that.medicineType_StringAttributeData) : that.medicineType_StringAttributeData != null)) {
            return false;
        }
        if ((amountString_StringAttributeData != null ? !amountString_StringAttributeData.equals(that.amountString_StringAttributeData) : that.amountString_StringAttributeData != null)) {
            return false;
        }
        if ((textEmptyError_StringAttributeData != null ? !textEmptyError_StringAttributeData.equals(that.textEmptyError_StringAttributeData) : that.textEmptyError_StringAttributeData != null)) {
            return false;
        }
        if ((textChangeListener == null) != (that.textChangeListener == null))
            return false;
        return true;
    }

    @Override
    public IntakeInputViewModel setTextChangeListener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> textChangeListener) {
        assignedFlags.set(5);
        onMutation();
        this.textChangeListener = textChangeListener;
        return this;
    }

    @Override
    public IntakeInputViewModel setTextEmptyError(@StringRes int textEmptyError) {
        onMutation();
        assignedFlags.set(4);
        textEmptyError_StringAttributeData.setValue(textEmptyError);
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
    public void unbind(AmountInputView object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        object.addAmountChangeListener(null);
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
        result = 31 * result + (validation_Boolean ? 1 : 0);
        result = 31 * result + (validationPredicate_Boolean ? 1 : 0);
        result = 31 * result + (medicineType_StringAttributeData != null ? medicineType_StringAttributeData.hashCode() : 0);
        result = 31 * result + (amountString_StringAttributeData != null ? amountString_StringAttributeData.hashCode() : 0);
        result = 31 * result + (textEmptyError_StringAttributeData != null ? textEmptyError_StringAttributeData.hashCode() : 0);
        result = 31 * result + (textChangeListener != null ? 1 : 0);
        return result;
    }

    @Override
    public IntakeInputViewModel setValidation(boolean validation) {
        assignedFlags.set(0);
        onMutation();
        this.validation_Boolean = validation;
        return this;
    }

    @Override
    public IntakeInputViewModel setValidationPredicate(boolean validationPredicate) {
        assignedFlags.set(1);
        onMutation();
        this.validationPredicate_Boolean = validationPredicate;
        return this;
    }

    @Override
    public String toString() {
        return "IntakeInputViewModel_{" +
                "validation_Boolean=" + validation_Boolean +
                ", validationPredicate_Boolean=" + validationPredicate_Boolean +
                ", medicineType_StringAttributeData=" + medicineType_StringAttributeData +
                ", amountString_StringAttributeData=" + amountString_StringAttributeData +
                ", textEmptyError_StringAttributeData=" + textEmptyError_StringAttributeData +
                "}" +
                super.toString();
    }

    @Override
    public IntakeInputViewBuilder stringId(@Nullable CharSequence key) {
        return setStringId(key);
    }
}
