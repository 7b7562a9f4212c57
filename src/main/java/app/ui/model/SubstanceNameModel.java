/*
 * Epoxy list model that shows a SubstanceNameView holding one text label and an optional click
 * callback, built in code at full width and wrapped height. setSubstanceName and
 * setOnNameClickedListener store their values and mark bits in assignedAttributes, and addTo then
 * insists the name was set. Binding pushes both values onto the view, either in full or, against a
 * previous SubstanceNameModel, only those that differ; unbind clears the view's callback. equals
 * and hashCode cover the name's value but only the presence of the callback and of the lifecycle
 * listeners, and the debug checks around binding rely on that hash staying fixed after addTo.
 */
package app.ui.model;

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

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.BitSet;

/*
 * Epoxy model for the substance name label in a list
 */
public class SubstanceNameModel extends EpoxyModel<SubstanceNameView> implements GeneratedModel<SubstanceNameView>, SubstanceNameModelContract {
    /**
     * Bit 0 marks the name as set and bit 1 the click callback; addTo checks only bit 0.
     */
    private final BitSet assignedAttributes = new BitSet(2);
    /**
     * Holds the name text, which is resolved to a String against the view's Context when bound.
     */
    private StringAttributeData substanceNameData = new StringAttributeData();
    private Function1<? super String, Unit> onNameClickedListener = null;

    private OnModelBoundListener<SubstanceNameModel, SubstanceNameView> onBoundListener;
    private OnModelUnboundListener<SubstanceNameModel, SubstanceNameView> onUnboundListener;
    private OnModelVisibilityStateChangedListener<SubstanceNameModel, SubstanceNameView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SubstanceNameModel, SubstanceNameView> onVisibilityChangedListener;

    @Override
    public SubstanceNameView buildView(ViewGroup viewGroup) {
        SubstanceNameView substanceNameView = new SubstanceNameView(viewGroup.getContext());
        // -1 width is MATCH_PARENT and -2 height is WRAP_CONTENT, so the label spans the row and
        // takes the height of its text.
        substanceNameView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return substanceNameView;
    }

    @Override
    public void handlePostBind(SubstanceNameView view, int position) {
        OnModelBoundListener<SubstanceNameModel, SubstanceNameView> onBoundListener = this.onBoundListener;
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SubstanceNameView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public SubstanceNameModel setSubstanceName(@NonNull CharSequence nameFormat) {
        // onMutation comes first so Epoxy can flag changes to a model already added; the bit is
        // also set before the null check, so a null call still marks the name as assigned before
        // throwing.
        onMutation();
        assignedAttributes.set(0);
        if (nameFormat == null) {
            throw new IllegalArgumentException("substanceName cannot be null");
        }
        this.substanceNameData.setValue(nameFormat);
        return this;
    }

    @Override
    public SubstanceNameModel setOnNameClickedListener(Function1<? super String, Unit> onNameClickedListener) {
        // Bit 1 records the callback even when it is null, but addTo does not require it.
        this.assignedAttributes.set(1);
        this.onMutation();
        this.onNameClickedListener = onNameClickedListener;
        return this;
    }

    @Override
    public SubstanceNameModel id(long id) {
        super.id(id);
        return this;
    }

    public SubstanceNameModel setIdText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void bind(SubstanceNameView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof SubstanceNameModel)) {
            bind(view);
            return;
        }

        SubstanceNameModel that = (SubstanceNameModel) previousModel;
        super.bind(view);

        // The callback is compared only by presence, matching equals, so it is pushed only when
        // exactly one of the two models has one.
        if ((this.onNameClickedListener == null) != (that.onNameClickedListener == null)) {
            view.setOnNameClickedListener(this.onNameClickedListener);
        }
        // The text is reset only when the name's value differs from the previous model's, skipping
        // a redundant update.
        if (substanceNameData != null ? !substanceNameData.equals(that.substanceNameData) : that.substanceNameData != null) {
            view.setSubstanceName(substanceNameData.toString(view.getContext()));
        }
    }

    @Override
    public void bind(SubstanceNameView view) {
        super.bind(view);
        // A full bind sets both values unconditionally, so a reused view does not keep a previous
        // row's callback or text.
        view.setOnNameClickedListener(onNameClickedListener);
        view.setSubstanceName(substanceNameData.toString(view.getContext()));
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after the base add, so a missing name fails as soon as the model is added; e.g.
        // a model given only a click callback has bit 1 set but not bit 0 and throws here.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setSubstanceName");
        }
    }

    @Override
    public void unbind(SubstanceNameView view) {
        super.unbind(view);
        if (this.onUnboundListener != null) {
            this.onUnboundListener.onModelUnbound(this, view);
        }
        // Clearing the callback drops the view's reference to this model's callback before the
        // view is reused.
        view.setOnNameClickedListener(null);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBoundListener != null ? 1 : 0);
        result = 31 * result + (this.onUnboundListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        // Only the name adds its own hash; callbacks and listeners add just 1 or 0, so two models
        // named "A" with different non-null click callbacks hash the same.
        result = 31 * result + (this.substanceNameData != null ? this.substanceNameData.hashCode() : 0);
        result = 31 * result + (this.onNameClickedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SubstanceNameModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SubstanceNameModel that = (SubstanceNameModel) o;
            if ((this.onBoundListener == null) != (that.onBoundListener == null)) {
                return false;
            } else if ((this.onUnboundListener == null) != (that.onUnboundListener == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
                return false;
            } else if (this.substanceNameData != null ? !this.substanceNameData.equals(that.substanceNameData) : that.substanceNameData != null) {
                return false;
            } else {
                // Equal only when both or neither model has a click callback.
                return (this.onNameClickedListener == null) != (that.onNameClickedListener == null) ? false : true;
            }
        }
    }

    @Override
    public String toString() {
        return "SubstanceNameViewModel_{" + "substanceName_StringAttributeData=" + substanceNameData + "}" + super.toString();
    }

    @Override
    public SubstanceNameModelContract idWithText(@Nullable CharSequence charSequence) {
        // Returns the contract type so callers using the interface keep chaining.
        return setIdText(charSequence);
    }
}
