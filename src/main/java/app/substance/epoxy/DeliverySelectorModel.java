/*
 * Describes one full-width list row shown by DeliverySelectorView in an Epoxy list. Callers set
 * selectorText, which is required, and an optional callback through the chaining setters, then add
 * the model to an EpoxyController. bind copies the text, resolved with the view's context, and the
 * callback onto the view, and unbind detaches the callback again. equals and hashCode cover the
 * text by value and each listener or callback only by whether it is null. Epoxy's validation calls
 * compare those hash values to detect changes made after the model was added.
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

public class DeliverySelectorModel extends EpoxyModel<DeliverySelectorView>
        implements GeneratedModel<DeliverySelectorView>, DeliverySelectorModelBuilder {
    /**
     * Bit 0 records that selectorText was set and bit 1 that callback was set; addTo checks only
     * bit 0.
     */
    private final BitSet assignedFlags = new BitSet(2);
    /**
     * Kept as StringAttributeData so the text is turned into a String with the view's context at
     * bind time, not when it is set.
     */
    private StringAttributeData selectorTextData = new StringAttributeData();
    /**
     * Starts null and is handed to the view as is, so a model with no callback binds null.
     */
    private Function0<Unit> callback_Function0 = null;
    /**
     * These four listeners enter equals and hashCode only through whether they are null;
     * postBindListener is called in handlePostBind and unbindListener in unbind.
     */
    private OnModelBoundListener<DeliverySelectorModel, DeliverySelectorView> postBindListener;
    private OnModelUnboundListener<DeliverySelectorModel, DeliverySelectorView> unbindListener;
    private OnModelVisibilityChangedListener<DeliverySelectorModel, DeliverySelectorView> visibilityListener;
    private OnModelVisibilityStateChangedListener<DeliverySelectorModel, DeliverySelectorView> visibilityStateListener;

    @Override
    public void handlePostBind(DeliverySelectorView object, int position) {
        if (this.postBindListener != null) {
            this.postBindListener.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void bind(DeliverySelectorView view) {
        super.bind(view);
        view.setSelectorText(this.selectorTextData.toString(view.getContext()));
        view.setClickCallbacks(this.callback_Function0);
    }

    @Override
    public void bind(DeliverySelectorView view, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof DeliverySelectorModel)) {
            this.bind(view);
            return;
        }
        DeliverySelectorModel that = (DeliverySelectorModel) previouslyBoundModel;
        super.bind(view);
        // Only attributes that differ from the previously bound model are applied again
        if (this.selectorTextData != null ? !this.selectorTextData.equals(that.selectorTextData) : that.selectorTextData != null) {
            view.setSelectorText(this.selectorTextData.toString(view.getContext()));
        }
        // Callbacks are compared by nullness alone, the same rule equals uses, so replacing one
        // non-null function with another does not reach setClickCallbacks here.
        if ((this.callback_Function0 == null) != (that.callback_Function0 == null)) {
            view.setClickCallbacks(this.callback_Function0);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setSelectorText");
        }
    }

    @Override
    public DeliverySelectorView buildView(ViewGroup parent) {
        DeliverySelectorView view = new DeliverySelectorView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DeliverySelectorView object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DeliverySelectorModel id(long id) {
        super.id(id);
        return this;
    }

    public DeliverySelectorModel idSequence(@Nullable CharSequence id) {
        // Passes a CharSequence id to EpoxyModel.id; idString forwards here and returns the
        // builder type.
        super.id(id);
        return this;
    }

    @Override
    public DeliverySelectorModel callback(Function0<Unit> callback) {
        // Sets bit 1 and calls onMutation, which lets Epoxy refuse changes to a model already
        // added to a controller, before storing the callback; null is accepted.
        this.assignedFlags.set(1);
        this.onMutation();
        this.callback_Function0 = callback;
        return this;
    }

    @Override
    public DeliverySelectorModel selectorText(@NonNull CharSequence selectorText) {
        // A null argument throws IllegalArgumentException; otherwise the text goes into
        // selectorTextData and this model is returned for chaining.
        this.onMutation();
        this.assignedFlags.set(0);
        if (selectorText == null) {
            throw new IllegalArgumentException("selectorText cannot be null");
        } else {
            this.selectorTextData.setValue(selectorText);
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DeliverySelectorModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            DeliverySelectorModel that = (DeliverySelectorModel) o;
            if ((this.postBindListener == null) != (that.postBindListener == null)) {
                return false;
            } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
                return false;
            } else {
                if (this.selectorTextData != null) {
                    if (!this.selectorTextData.equals(that.selectorTextData)) {
                        return false;
                    }
                } else if (that.selectorTextData != null) {
                    return false;
                }

                return (this.callback_Function0 == null) == (that.callback_Function0 == null);
            }
        }
    }

    @Override
    public void unbind(DeliverySelectorView view) {
        super.unbind(view);
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, view);
        }

        view.setClickCallbacks(null);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.postBindListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.selectorTextData != null ? this.selectorTextData.hashCode() : 0);
        result = 31 * result + (this.callback_Function0 != null ? 1 : 0);
        return result;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public String toString() {
        return "DeliverySelectorViewModel_{selectorText_StringAttributeData=" + this.selectorTextData + "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public DeliverySelectorModelBuilder idString(@Nullable CharSequence id) {
        return this.idSequence(id);
    }
}
