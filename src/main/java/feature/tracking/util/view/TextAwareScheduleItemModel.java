/*
 * Describes one full-width Epoxy list row that edits a schedule entry through an AmountInputView2
 * built in code, carrying a ScheduleModel, a medicine type, optional text, two flags and several
 * callbacks. Setters mark each attribute in a bit set and call onMutation, and addTo requires
 * scheduleModel and medicineType. The full bind pushes every value to the view. The diffing bind
 * resends only what changed, and resends callbacks only when they switch between null and set.
 * unbind clears the view's callbacks before recycling, and equals and hashCode, which see
 * callbacks only as present or absent, drive Epoxy's diffing.
 */
package feature.tracking.util.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import feature.tracking.substitution.planning.ScheduleModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"WeakerAccess", "unchecked", "rawtypes"})
public class TextAwareScheduleItemModel extends EpoxyModel<AmountInputView2> implements GeneratedModel<AmountInputView2>, TextAwareScheduleItemModelBuilder {
    // Bits: 0 validate, 1 buttonEnabled, 2 scheduleModel, 3 medicineType, 4 textInput, 5
    // onTimeSelectionClicked, 7 onRemoveItemClicked, 8 onTextChanged; only 2 and 3 are checked, in
    // addTo.
    private final BitSet assignedAttributes = new BitSet(9);
    private OnModelBoundListener<TextAwareScheduleItemModel, AmountInputView2> onModelBoundListener;
    private OnModelUnboundListener<TextAwareScheduleItemModel, AmountInputView2> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<TextAwareScheduleItemModel, AmountInputView2> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TextAwareScheduleItemModel, AmountInputView2> onModelVisibilityChangedListener;
    private boolean validate = false;
    private boolean buttonEnabled = false;
    // Required: addTo throws until medicineType() has stored a value.
    private StringAttributeData medicineType = new StringAttributeData();
    // Optional text; starts as StringAttributeData(null), and textInput() accepts null.
    private StringAttributeData textInput = new StringAttributeData(null);
    // Required and non-null once set, since scheduleModel() rejects null; equals compares it by
    // value.
    private ScheduleModel scheduleModel;
    // Click callbacks hold the WrappedEpoxyModelClickListener made by their setter, or null.
    private View.OnClickListener onTimeSelectionClicked = null;
    private AdapterView.OnItemClickListener onItemClicked = null;
    private View.OnClickListener onRemoveItemClicked = null;
    // Handed to bindTextChanges; compared only by presence and left out of toString.
    private Function1<? super CharSequence, Unit> onTextChanged = null;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void bind(AmountInputView2 object) {
        // A fresh or recycled view gets every value unconditionally; the text-change callback is
        // attached before the text and medicine type are set.
        super.bind(object);
        object.setButtonEnabled(buttonEnabled);
        object.setOnTimeSelectionClicked(onTimeSelectionClicked);
        object.setValidate(validate);
        object.setOnRemoveItemClicked(onRemoveItemClicked);
        object.setScheduleModel(scheduleModel);
        object.bindTextChanges(onTextChanged);
        object.setTextInput(this.textInput.toString(object.getContext()));
        object.setMedicineType(this.medicineType.toString(object.getContext()));
        object.setOnItemClicked(onItemClicked);
    }

    @Override
    public void bind(AmountInputView2 object, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to diff against, so a full bind
        // is done.
        if (!(previousModel instanceof TextAwareScheduleItemModel)) {
            bind(object);
            return;
        }
        TextAwareScheduleItemModel that = (TextAwareScheduleItemModel) previousModel;
        super.bind(object);
        // Flags and values are compared by equality, callbacks only by null-ness, so replacing one
        // non-null callback with another does not reach the view.
        if (this.buttonEnabled != that.buttonEnabled) {
            object.setButtonEnabled(buttonEnabled);
        }
        if ((this.onTimeSelectionClicked == null) != (that.onTimeSelectionClicked == null)) {
            object.setOnTimeSelectionClicked(this.onTimeSelectionClicked);
        }
        if (this.validate != that.validate) {
            object.setValidate(validate);
        }
        if ((this.onRemoveItemClicked == null) != (that.onRemoveItemClicked == null)) {
            object.setOnRemoveItemClicked(this.onRemoveItemClicked);
        }
        // scheduleModel goes through equals, e.g. an equal but distinct ScheduleModel causes no
        // call to setScheduleModel.
        if (this.scheduleModel != null) {
            if (!this.scheduleModel.equals(that.scheduleModel)) {
                object.setScheduleModel(this.scheduleModel);
            }
        } else if (that.scheduleModel != null) {
            object.setScheduleModel(this.scheduleModel);
        }
        if ((this.onTextChanged == null) != (that.onTextChanged == null)) {
            object.bindTextChanges(this.onTextChanged);
        }
        // Text is resolved again with the view's Context only when its StringAttributeData
        // changed.
        if (this.textInput != null) {
            if (!this.textInput.equals(that.textInput)) {
                object.setTextInput(this.textInput.toString(object.getContext()));
            }
        } else if (that.textInput != null) {
            object.setTextInput(this.textInput.toString(object.getContext()));
        }
        if (this.medicineType != null) {
            if (!this.medicineType.equals(that.medicineType)) {
                object.setMedicineType(this.medicineType.toString(object.getContext()));
            }
        } else if (that.medicineType != null) {
            object.setMedicineType(this.medicineType.toString(object.getContext()));
        }
        if ((this.onItemClicked == null) != (that.onItemClicked == null)) {
            object.setOnItemClicked(this.onItemClicked);
        }
    }

    @Override
    public AmountInputView2 buildView(ViewGroup parent) {
        AmountInputView2 v = new AmountInputView2(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public TextAwareScheduleItemModel buttonEnabled(boolean buttonEnabled) {
        // onMutation lets Epoxy reject changes to a model already added to a controller.
        this.assignedAttributes.set(1);
        onMutation();
        this.buttonEnabled = buttonEnabled;
        return this;
    }

    @Override
    public void handlePostBind(AmountInputView2 object, int position) {
        // The bound listener runs after bind, and the check then throws if bind or the listener
        // changed the model.
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // scheduleModel is checked first, so when both are missing its message is the one thrown.
        addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for setScheduleModel");
        }
        else if (!this.assignedAttributes.get(3)) {
            throw new IllegalStateException("A value is required for setMedicineType");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AmountInputView2 view, int activePosition) {
        // Fails when the model was changed after being added to the controller but before this
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", activePosition);
    }

    @Override
    public TextAwareScheduleItemModel id(long id) {
        super.id(id);
        return this;
    }

    public TextAwareScheduleItemModel setIdText(@Nullable CharSequence key) {
        // Epoxy turns the key into the model's numeric id.
        super.id(key);
        return this;
    }

    @Override
    public TextAwareScheduleItemModel medicineType(@NonNull CharSequence medicineType) {
        // onMutation and bit 3 come before the null check.
        onMutation();
        this.assignedAttributes.set(3);
        if (medicineType == null) {
            throw new IllegalArgumentException("medicineType cannot be null");
        }
        this.medicineType.setValue(medicineType);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Fields are compared as flags, scheduleModel, medicineType, textInput, then callbacks by
        // presence only; the first mismatch returns false.
        boolean same = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextAwareScheduleItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TextAwareScheduleItemModel that = (TextAwareScheduleItemModel) o;
        if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (this.validate != that.validate) {
            return false;
        }
        if (this.buttonEnabled != that.buttonEnabled) {
            return false;
        }
        if (this.scheduleModel != null) {
            if (!this.scheduleModel.equals(that.scheduleModel)) {
                return false;
            }
        } else if (that.scheduleModel != null) {
            return false;
        }
        if (this.medicineType != null) {
            if (!this.medicineType.equals(that.medicineType)) {
                return false;
            }
        } else if (that.medicineType != null) {
            return false;
        }
        if (this.textInput != null) {
            if (!this.textInput.equals(that.textInput)) {
                return false;
            }
        } else if (that.textInput != null) {
            return false;
        }
        if ((this.onTimeSelectionClicked == null) != (that.onTimeSelectionClicked == null)) {
            return false;
        }
        if ((this.onItemClicked == null) != (that.onItemClicked == null)) {
            return false;
        }
        if ((this.onRemoveItemClicked == null) != (that.onRemoveItemClicked == null)) {
            return false;
        }
        if ((this.onTextChanged == null) == (that.onTextChanged == null)) {
            return same;
        }
        return false;
    }

    @Override
    public TextAwareScheduleItemModel onRemoveItemClicked(OnModelClickListener<TextAwareScheduleItemModel, AmountInputView2> clickListener) {
        this.assignedAttributes.set(7);
        onMutation();
        // Null clears the callback; otherwise it is wrapped into a View.OnClickListener that
        // reports this model to the given listener.
        if (clickListener == null) {
            this.onRemoveItemClicked = null;
        } else {
            this.onRemoveItemClicked = new WrappedEpoxyModelClickListener(clickListener);
        }
        return this;
    }

    @Override
    public TextAwareScheduleItemModel onTimeSelectionClicked(OnModelClickListener<TextAwareScheduleItemModel, AmountInputView2> clickListener) {
        this.assignedAttributes.set(5);
        onMutation();
        if (clickListener == null) {
            this.onTimeSelectionClicked = null;
        } else {
            this.onTimeSelectionClicked = new WrappedEpoxyModelClickListener(clickListener);
        }
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Views come from buildView, so a layout resource is never used.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TextAwareScheduleItemModel scheduleModel(ScheduleModel scheduleModel) {
        // Null is rejected before any bit is set or onMutation runs, whereas medicineType() marks
        // its bit first.
        if (scheduleModel == null) {
            throw new IllegalArgumentException("scheduleModel cannot be null");
        }
        this.assignedAttributes.set(2);
        onMutation();
        this.scheduleModel = scheduleModel;
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Follows the order of equals, folding each part as result*31 plus its share: booleans and
        // callbacks add 1 or 0, objects add their hash; e.g. validate true then buttonEnabled
        // false add 1 and then 0 at their steps.
        return (((((((((((((((((((((((((result * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.validate ? 1 : 0)) * 31) + (this.buttonEnabled ? 1 : 0)) * 31) + (this.scheduleModel != null ? this.scheduleModel.hashCode() : 0)) * 31) + (this.medicineType != null ? this.medicineType.hashCode() : 0)) * 31) + (this.textInput != null ? this.textInput.hashCode() : 0)) * 31) + (this.onTimeSelectionClicked != null ? 1 : 0)) * 31) + (this.onItemClicked != null ? 1 : 0)) * 31) + (this.onRemoveItemClicked != null ? 1 : 0)) * 31) + (this.onTextChanged != null ? 1 : 0);
    }

    @Override
    public TextAwareScheduleItemModel onTextChanged(Function1<? super CharSequence, Unit> onTextChanged) {
        this.assignedAttributes.set(8);
        onMutation();
        // Stored as given, null included, and handed to bindTextChanges unchanged.
        this.onTextChanged = onTextChanged;
        return this;
    }

    @Override
    public TextAwareScheduleItemModel textInput(@Nullable CharSequence textInput) {
        // Unlike medicineType(), null is accepted and stored.
        onMutation();
        this.assignedAttributes.set(4);
        this.textInput.setValue(textInput);
        return this;
    }

    @Override
    public void unbind(AmountInputView2 object) {
        // After the unbound listener, the three click callbacks and the text-change callback are
        // cleared and the view's own unbind runs, so a recycled view holds none of this model's
        // callbacks.
        super.unbind(object);
        if (this.onModelUnboundListener != null) {
            this.onModelUnboundListener.onModelUnbound(this, object);
        }
        object.setOnTimeSelectionClicked(null);
        object.setOnItemClicked(null);
        object.setOnRemoveItemClicked(null);
        object.bindTextChanges(null);
        object.unbind();
    }

    @Override
    public TextAwareScheduleItemModel validate(boolean validate) {
        this.assignedAttributes.set(0);
        onMutation();
        this.validate = validate;
        return this;
    }

    @Override
    public String toString() {
        // onTextChanged is left out of the text.
        return "TextAwareScheduleItemModel_{validate_Boolean=" + this.validate + ", buttonEnabled_Boolean=" + this.buttonEnabled + ", scheduleModel_ScheduleModel=" + this.scheduleModel + ", medicineType_StringAttributeData=" + this.medicineType + ", textInput_StringAttributeData=" + this.textInput + ", onTimeSelectionClicked_OnClickListener=" + this.onTimeSelectionClicked + ", onItemClicked_OnItemClickListener=" + this.onItemClicked + ", onRemoveItemClicked_OnClickListener=" + this.onRemoveItemClicked + "}" + super.toString();
    }

    @Override
    public TextAwareScheduleItemModelBuilder idText(@Nullable CharSequence key) {
        // Same effect as setIdText, typed as the builder for chaining.
        return setIdText(key);
    }
}
