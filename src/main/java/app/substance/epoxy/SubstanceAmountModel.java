/*
 * Describes a full-width row bound to SubstanceAmountView, where amountString and unitString are
 * both required and stringChangeListener and callback are optional. bind copies the unit, then the
 * amount, then the listener and the callback onto the view. The diff bind reapplies only what
 * changed since the previous model. unbind detaches both functions and calls clearInputs before
 * the view is reused. equals and hashCode use the two text values and only the nullness of
 * functions and listeners, and Epoxy's change validation compares that hash.
 */
package app.substance.epoxy;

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
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class SubstanceAmountModel extends EpoxyModel<SubstanceAmountView>
        implements GeneratedModel<SubstanceAmountView>, SubstanceAmountModelBuilder {
    /**
     * Bit 0 marks amountString, 1 unitString, 2 callback and 3 stringChangeListener; addTo checks
     * bits 1 and 0.
     */
    private final BitSet assignedFlags = new BitSet(4);
    /**
     * Both texts are kept as StringAttributeData and resolved with the view's context during bind.
     */
    private StringAttributeData amountStringData = new StringAttributeData();
    private StringAttributeData unitStringData = new StringAttributeData();
    private Function0<Unit> callback_Function0 = null;
    private OnModelBoundListener<SubstanceAmountModel, SubstanceAmountView> postBindListener;
    private OnModelUnboundListener<SubstanceAmountModel, SubstanceAmountView> unbindListener;
    private OnModelVisibilityChangedListener<SubstanceAmountModel, SubstanceAmountView> visibilityListener;
    private OnModelVisibilityStateChangedListener<SubstanceAmountModel, SubstanceAmountView> visibilityStateListener;
    /**
     * Handed to the view through setAmountChangedListener and receives a String from it; null is
     * allowed.
     */
    private Function1<? super String, Unit> stringChangeListener_Function1 = null;

    @Override
    public SubstanceAmountModel amountString(@NonNull CharSequence amountString) {
        this.onMutation();
        this.assignedFlags.set(0);
        if (amountString == null) {
            throw new IllegalArgumentException("amountString cannot be null");
        } else {
            this.amountStringData.setValue(amountString);
            return this;
        }
    }

    @Override
    public void bind(SubstanceAmountView view) {
        super.bind(view);
        view.setUnitString(this.unitStringData.toString(view.getContext()));
        view.setAmountString(this.amountStringData.toString(view.getContext()));
        view.setAmountChangedListener(this.stringChangeListener_Function1);
        view.setButtonCallbacks(this.callback_Function0);
    }

    @Override
    public void bind(SubstanceAmountView view, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof SubstanceAmountModel)) {
            this.bind(view);
            return;
        }
        SubstanceAmountModel that = (SubstanceAmountModel) previouslyBoundModel;
        super.bind(view);
        // Only attributes that differ from the previously bound model are applied again
        if (this.unitStringData != null ? !this.unitStringData.equals(that.unitStringData) : that.unitStringData != null) {
            view.setUnitString(this.unitStringData.toString(view.getContext()));
        }
        if (this.amountStringData != null ? !this.amountStringData.equals(that.amountStringData) : that.amountStringData != null) {
            view.setAmountString(this.amountStringData.toString(view.getContext()));
        }
        if ((this.stringChangeListener_Function1 == null) != (that.stringChangeListener_Function1 == null)) {
            view.setAmountChangedListener(this.stringChangeListener_Function1);
        }
        if ((this.callback_Function0 == null) != (that.callback_Function0 == null)) {
            view.setButtonCallbacks(this.callback_Function0);
        }
    }

    @Override
    public void handlePostBind(SubstanceAmountView object, int position) {
        if (this.postBindListener != null) {
            this.postBindListener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if (!this.assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for setUnitString");
        } else if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setAmountString");
        }
    }

    @Override
    public SubstanceAmountView buildView(ViewGroup parent) {
        SubstanceAmountView view = new SubstanceAmountView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SubstanceAmountView object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SubstanceAmountModel id(long id) {
        super.id(id);
        return this;
    }

    public SubstanceAmountModel idSequence(@Nullable CharSequence id) {
        // Sets a CharSequence id through EpoxyModel.id; idString forwards here.
        super.id(id);
        return this;
    }

    @Override
    public SubstanceAmountModel stringChangeListener(Function1<? super String, Unit> stringChangeListener) {
        // Sets bit 3 and calls onMutation before storing; a null listener is allowed.
        this.assignedFlags.set(3);
        this.onMutation();
        this.stringChangeListener_Function1 = stringChangeListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SubstanceAmountModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SubstanceAmountModel that = (SubstanceAmountModel) o;
            if ((this.postBindListener == null) != (that.postBindListener == null)) {
                return false;
            } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
                return false;
            } else {
                if (this.amountStringData != null) {
                    if (!this.amountStringData.equals(that.amountStringData)) {
                        return false;
                    }
                } else if (that.amountStringData != null) {
                    return false;
                }

                if (this.unitStringData != null) {
                    if (!this.unitStringData.equals(that.unitStringData)) {
                        return false;
                    }
                } else if (that.unitStringData != null) {
                    return false;
                }

                // Functions count as equal whenever both are non-null, whatever they do.
                if ((this.callback_Function0 == null) != (that.callback_Function0 == null)) {
                    return false;
                } else {
                    return (this.stringChangeListener_Function1 == null) == (that.stringChangeListener_Function1 == null);
                }
            }
        }
    }

    @Override
    public SubstanceAmountModel callback(Function0<Unit> callback) {
        this.assignedFlags.set(2);
        this.onMutation();
        this.callback_Function0 = callback;
        return this;
    }

    @Override
    public void unbind(SubstanceAmountView view) {
        super.unbind(view);
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, view);
        }

        view.setButtonCallbacks(null);
        view.setAmountChangedListener(null);
        view.clearInputs();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SubstanceAmountModel unitString(@NonNull CharSequence unitString) {
        this.onMutation();
        this.assignedFlags.set(1);
        if (unitString == null) {
            throw new IllegalArgumentException("unitString cannot be null");
        } else {
            this.unitStringData.setValue(unitString);
            return this;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.postBindListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.amountStringData != null ? this.amountStringData.hashCode() : 0);
        result = 31 * result + (this.unitStringData != null ? this.unitStringData.hashCode() : 0);
        result = 31 * result + (this.callback_Function0 != null ? 1 : 0);
        result = 31 * result + (this.stringChangeListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public String toString() {
        return "SubstanceAmountViewModel_{amountString_StringAttributeData=" + this.amountStringData + ", unitString_StringAttributeData=" + this.unitStringData + "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public SubstanceAmountModelBuilder idString(@Nullable CharSequence id) {
        return this.idSequence(id);
    }
}
