/*
 * Describes one full-width DepotSizeInputView row for an Epoxy list. Callers set the depot size
 * text, a visibility flag, a Boolean callback for the checkbox and a String callback for size
 * changes, then add the model to an EpoxyController, where addTo requires only the size text. bind
 * pushes all four values, and a rebind over an earlier model of the same class pushes only what
 * differs. unbind clears both callbacks and calls detachListeners on the view.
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

public class SubstitutionDepotIndicatorViewModel extends EpoxyModel<DepotSizeInputView>
        implements GeneratedModel<DepotSizeInputView>, SubstitutionDepotIndicatorViewBuilder {

    /**
     * Four bits for four setters: 0 depotSizeVisibility, 1 depotSize, 2 visibilityChangeListener,
     * 3 depotSizeChangeListener. addTo reads only bit 1.
     */
    private final BitSet assignedFlags = new BitSet(4);

    /**
     * Of the four Epoxy callbacks, the bound and unbound ones are invoked in handlePostBind and
     * unbind. All four count in equals and hashCode only by presence.
     */
    private OnModelBoundListener<SubstitutionDepotIndicatorViewModel, DepotSizeInputView> onModelBoundListener;

    private OnModelUnboundListener<SubstitutionDepotIndicatorViewModel, DepotSizeInputView> onModelUnboundListener;

    private OnModelVisibilityStateChangedListener<SubstitutionDepotIndicatorViewModel, DepotSizeInputView> onModelVisibilityStateChangedListener;

    private OnModelVisibilityChangedListener<SubstitutionDepotIndicatorViewModel, DepotSizeInputView> onModelVisibilityChangedListener;

    private boolean depotSizeVisibility_Boolean = false;

    private StringAttributeData depotSize_StringAttributeData = new StringAttributeData();

    /**
     * Given to the view's observeDepotCheckbox on bind and replaced with null on unbind.
     */
    private kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> visibilityChangeListener;

    /**
     * Given to the view's addDepotSizeListener on bind and replaced with null on unbind.
     */
    private kotlin.jvm.functions.Function1<? super String, kotlin.Unit> depotSizeChangeListener;

    public SubstitutionDepotIndicatorViewModel() {
        visibilityChangeListener = null;
        depotSizeChangeListener = null;
    }

    @Override
    public void bind(DepotSizeInputView object) {
        super.bind(object);
        object.setDepotSize(depotSize_StringAttributeData.toString(object.getContext()));
        object.observeDepotCheckbox(visibilityChangeListener);
        object.setDepotSizeVisibility(depotSizeVisibility_Boolean);
        object.addDepotSizeListener(depotSizeChangeListener);
    }

    @Override
    public void bind(DepotSizeInputView object, EpoxyModel previousModel) {
        // A previous model of another class cannot be compared, so the full bind is used.
        if (!(previousModel instanceof SubstitutionDepotIndicatorViewModel)) {
            bind(object);
            return;
        }
        SubstitutionDepotIndicatorViewModel that = (SubstitutionDepotIndicatorViewModel) previousModel;
        super.bind(object);
        // Only differing values are pushed. For example, a previous size "10" and a new "12" call
        // setDepotSize, while a repeated "10" does not.
        if ((depotSize_StringAttributeData != null ? !depotSize_StringAttributeData.equals(that.depotSize_StringAttributeData) : that.depotSize_StringAttributeData != null)) {
            object.setDepotSize(depotSize_StringAttributeData.toString(object.getContext()));
        }
        // Callbacks are compared only by presence, as in equals, so swapping one non-null callback
        // for another is not pushed again.
        if ((visibilityChangeListener == null) != (that.visibilityChangeListener == null)) {
            object.observeDepotCheckbox(visibilityChangeListener);
        }
        if (depotSizeVisibility_Boolean != that.depotSizeVisibility_Boolean) {
            object.setDepotSizeVisibility(depotSizeVisibility_Boolean);
        }
        if ((depotSizeChangeListener == null) != (that.depotSizeChangeListener == null)) {
            object.addDepotSizeListener(depotSizeChangeListener);
        }
    }

    @Override
    public DepotSizeInputView buildView(ViewGroup parent) {
        // Builds the view in code from the parent's context, with full width and content height.
        DepotSizeInputView v = new DepotSizeInputView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public SubstitutionDepotIndicatorViewModel setDepotSize(@NonNull CharSequence depotSize) {
        onMutation();
        assignedFlags.set(1);
        if (depotSize == null) {
            throw new IllegalArgumentException("depotSize cannot be null");
        }
        depotSize_StringAttributeData.setValue(depotSize);
        return this;
    }

    @Override
    public SubstitutionDepotIndicatorViewModel setDepotSizeVisibility(boolean depotSizeVisibility) {
        // Optional; when never called, the flag stays false and bind passes false to
        // setDepotSizeVisibility.
        assignedFlags.set(0);
        onMutation();
        depotSizeVisibility_Boolean = depotSizeVisibility;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state at add time for the later validateStateHasNotChangedSinceAdded calls.
        addWithDebugValidation(controller);
        if (!assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for setDepotSize");
        }
    }

    @Override
    public void handlePostBind(DepotSizeInputView object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DepotSizeInputView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SubstitutionDepotIndicatorViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Passes the key to the base class's CharSequence id overload and returns this model for
     * chaining.
     */
    public SubstitutionDepotIndicatorViewModel setStringId(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SubstitutionDepotIndicatorViewModel)) return false;
        if (!super.equals(o)) return false;
        SubstitutionDepotIndicatorViewModel that = (SubstitutionDepotIndicatorViewModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null))
            return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null))
            return false;
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null))
            return false;
        if (depotSizeVisibility_Boolean != that.depotSizeVisibility_Boolean) {
            return false;
        }
        if ((depotSize_StringAttributeData != null ? !depotSize_StringAttributeData.equals(that.depotSize_StringAttributeData) : that.depotSize_StringAttributeData != null)) {
            return false;
        }
        if ((visibilityChangeListener == null) != (that.visibilityChangeListener == null))
            return false;
        if ((depotSizeChangeListener == null) != (that.depotSizeChangeListener == null))
            return false;
        return true;
    }

    @Override
    public SubstitutionDepotIndicatorViewModel setDepotSizeChangeListener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> depotSizeChangeListener) {
        assignedFlags.set(3);
        onMutation();
        this.depotSizeChangeListener = depotSizeChangeListener;
        return this;
    }

    @Override
    public SubstitutionDepotIndicatorViewModel setVisibilityChangeListener(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> visibilityChangeListener) {
        assignedFlags.set(2);
        onMutation();
        this.visibilityChangeListener = visibilityChangeListener;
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
    public void unbind(DepotSizeInputView object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        object.observeDepotCheckbox(null);
        object.addDepotSizeListener(null);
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
        result = 31 * result + (depotSizeVisibility_Boolean ? 1 : 0);
        result = 31 * result + (depotSize_StringAttributeData != null ? depotSize_StringAttributeData.hashCode() : 0);
        result = 31 * result + (visibilityChangeListener != null ? 1 : 0);
        result = 31 * result + (depotSizeChangeListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SubstitutionDepotIndicatorViewModel_{" +
                "depotSizeVisibility_Boolean=" + depotSizeVisibility_Boolean +
                ", depotSize_StringAttributeData=" + depotSize_StringAttributeData +
                "}" +
                super.toString();
    }

    @Override
    public SubstitutionDepotIndicatorViewBuilder stringId(@Nullable CharSequence key) {
        return setStringId(key);
    }
}
