/*
 * Describes one full-width row of an Epoxy list that shows a unit label with a click callback on a
 * UnitInputView built in code. Setters record in a bit set which attributes were given and call
 * onMutation. addTo refuses the model unless a unit was set. bind copies the values onto the view,
 * and its second overload sends only what differs from the previous model. equals and hashCode
 * feed Epoxy's diffing, and the pre- and post-bind hooks check that the model was not changed
 * after it was added.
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
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SubstitutionUnitInputViewModel extends EpoxyModel<UnitInputView> implements GeneratedModel<UnitInputView>, SubstitutionUnitInputViewModelBuilder {
    // Bit 0 marks that unit was set and bit 1 that clickAction was set; only bit 0 is checked, in
    // addTo.
    private final BitSet assignedAttributes = new BitSet(2);
    // Only whether each listener is null counts in equals and hashCode; the bound and unbound
    // listeners are called from handlePostBind and unbind.
    private OnModelBoundListener<SubstitutionUnitInputViewModel, UnitInputView> onModelBoundListener;
    private OnModelUnboundListener<SubstitutionUnitInputViewModel, UnitInputView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<SubstitutionUnitInputViewModel, UnitInputView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SubstitutionUnitInputViewModel, UnitInputView> onModelVisibilityChangedListener;
    // Starts without a value; addTo rejects the model until unit() stores one, and bind resolves
    // it with the view's Context.
    private StringAttributeData unit = new StringAttributeData();
    // Null until clickAction() is called; whatever is held, null included, is handed to the view.
    private Function0<Unit> clickAction = null;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void bind(UnitInputView object) {
        // A fresh or recycled view gets every attribute pushed unconditionally after the base
        // bind.
        super.bind(object);
        object.setClickListeners(this.clickAction);
        // The label is resolved to a String with the view's Context because StringAttributeData
        // can hold a resource as well as plain text.
        object.setUnit(this.unit.toString(object.getContext()));
    }

    @Override
    public void bind(UnitInputView object, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to diff against, so a full bind
        // is done.
        if (!(previousModel instanceof SubstitutionUnitInputViewModel)) {
            bind(object);
            return;
        }
        SubstitutionUnitInputViewModel that = (SubstitutionUnitInputViewModel) previousModel;
        super.bind(object);
        // Only a switch between null and non-null resends the callback; replacing one non-null
        // function with another leaves the view's current one, which matches equals comparing
        // presence only.
        if ((this.clickAction == null) != (that.clickAction == null)) {
            object.setClickListeners(this.clickAction);
        }
        // The label is resolved again only when the StringAttributeData differs, e.g. the unit
        // changed from "mg" to "ml".
        if (this.unit != null) {
            if (!this.unit.equals(that.unit)) {
                object.setUnit(this.unit.toString(object.getContext()));
            }
        } else if (that.unit != null) {
            object.setUnit(this.unit.toString(object.getContext()));
        }
    }

    @Override
    public UnitInputView buildView(ViewGroup parent) {
        UnitInputView v = new UnitInputView(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the view spans the row and
        // takes the height of its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public void handlePostBind(UnitInputView object, int position) {
        // The bound listener runs after bind, and the check then throws if bind or the listener
        // changed the model.
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, UnitInputView view, int activePosition) {
        // Fails when the model was changed after being added to the controller but before this
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", activePosition);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is handed to the controller and debug validation before the required-attribute
        // check, so a missing unit throws IllegalStateException only after adding.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setUnit");
        }
    }

    @Override
    public SubstitutionUnitInputViewModel id(long id) {
        super.id(id);
        return this;
    }

    public SubstitutionUnitInputViewModel setIdText(@Nullable CharSequence key) {
        // Epoxy turns the key into the model's numeric id, so equal keys give equal ids.
        super.id(key);
        return this;
    }

    @Override
    public SubstitutionUnitInputViewModel clickAction(Function0<Unit> clickAction) {
        // onMutation lets Epoxy reject changes to a model already added to a controller.
        this.assignedAttributes.set(1);
        onMutation();
        this.clickAction = clickAction;
        return this;
    }

    @Override
    public void unbind(UnitInputView object) {
        // After the unbound listener, both click hooks on the view are cleared so a recycled view
        // keeps no callback from this model.
        super.unbind(object);
        if (this.onModelUnboundListener != null) {
            this.onModelUnboundListener.onModelUnbound(this, object);
        }
        object.setClickListeners(null);
        object.clearClickListeners();
    }

    @Override
    public boolean equals(Object o) {
        boolean same = true;
        // Listeners and clickAction count only as present or absent, so two models that differ
        // only in which lambda they hold are equal and Epoxy will not rebind.
        if (o == this) {
            return true;
        }
        if (!(o instanceof SubstitutionUnitInputViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SubstitutionUnitInputViewModel that = (SubstitutionUnitInputViewModel) o;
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
        if (this.unit != null) {
            if (!this.unit.equals(that.unit)) {
                return false;
            }
        } else if (that.unit != null) {
            return false;
        }
        if ((this.clickAction == null) == (that.clickAction == null)) {
            return same;
        }
        return false;
    }

    @Override
    public SubstitutionUnitInputViewModel unit(@NonNull CharSequence unit) {
        // onMutation and bit 0 come before the null check.
        onMutation();
        this.assignedAttributes.set(0);
        if (unit == null) {
            throw new IllegalArgumentException("unit cannot be null");
        }
        this.unit.setValue(unit);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Views come from buildView, so a layout resource is never used.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*31 plus its part, with callbacks adding 1 when set and 0
        // when null; e.g. super hash h, all listeners null, unit hash u and clickAction set give
        // (h*31^5 + u)*31 + 1.
        int result = super.hashCode();
        return (((((((((((result * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.unit != null ? this.unit.hashCode() : 0)) * 31) + (this.clickAction != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // clickAction and the listeners are left out of the text.
        return "SubstitutionUnitInputViewModel_{unit_StringAttributeData=" + this.unit + "}" + super.toString();
    }

    @Override
    public SubstitutionUnitInputViewModelBuilder idText(@Nullable CharSequence key) {
        // Same effect as setIdText, typed as the builder so chained builder calls keep working.
        return setIdText(key);
    }
}
