/*
 * Epoxy list model that shows an EmptySubstanceView filling its parent and spanning the full grid
 * width, with no data of its own to bind. The view is built in code by buildView rather than
 * inflated from a layout, so getDefaultLayout throws and getViewType returns 0. Identity for
 * diffing comes from super.equals and super.hashCode, plus only whether each of the four lifecycle
 * listeners is set. Debug validation runs in a fixed order: addTo records the model's state,
 * handlePreBind checks nothing changed since then, and handlePostBind runs the bound listener
 * before checking again.
 */
package app.ui.model;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class EmptySubstanceModel extends EpoxyModel<EmptySubstanceView> implements GeneratedModel<EmptySubstanceView>, IdModel {
    private final BitSet assignedAttributes = new BitSet(0);
    private OnModelBoundListener<EmptySubstanceModel, EmptySubstanceView> onBoundListener;
    private OnModelUnboundListener<EmptySubstanceModel, EmptySubstanceView> onUnboundListener;
    private OnModelVisibilityStateChangedListener<EmptySubstanceModel, EmptySubstanceView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<EmptySubstanceModel, EmptySubstanceView> onVisibilityChangedListener;

    @Override
    public void bind(EmptySubstanceView view) {
        super.bind(view);
    }

    @Override
    public void bind(EmptySubstanceView view, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so a full bind is done
        // instead.
        if (!(previousModel instanceof EmptySubstanceModel)) {
            bind(view);
            return;
        }
        EmptySubstanceModel emptySubstanceModel = (EmptySubstanceModel) previousModel;
        // With no attributes of its own, a partial bind against an earlier EmptySubstanceModel
        // does the same work as a full bind.
        super.bind(view);
    }

    @Override
    public EmptySubstanceView buildView(ViewGroup viewGroup) {
        EmptySubstanceView view = new EmptySubstanceView(viewGroup.getContext());
        // -1 for both width and height is MATCH_PARENT, so the view fills its cell in the list.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        return view;
    }

    @Override
    public void handlePostBind(EmptySubstanceView view, int i) {
        OnModelBoundListener<EmptySubstanceModel, EmptySubstanceView> onBoundListener = this.onBoundListener;
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, view, i);
        }
        // The check runs after the bound listener, so a listener that mutates the model during
        // binding is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EmptySubstanceView view, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Lets Epoxy record the model's state at add time, which the pre-bind and post-bind checks
        // later compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public EmptySubstanceModel id(long j) {
        super.id(j);
        return this;
    }

    public EmptySubstanceModel setIdText(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(EmptySubstanceView view) {
        super.unbind(view);
        OnModelUnboundListener<EmptySubstanceModel, EmptySubstanceView> onUnboundListener = this.onUnboundListener;
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, view);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptySubstanceModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EmptySubstanceModel emptySubstanceModel = (EmptySubstanceModel) obj;
        // Listeners count only by whether they are set, not by identity, so swapping one non-null
        // listener for another leaves two models equal.
        if ((this.onBoundListener == null) != (emptySubstanceModel.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (emptySubstanceModel.onUnboundListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (emptySubstanceModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        return (this.onVisibilityChangedListener == null) == (emptySubstanceModel.onVisibilityChangedListener == null);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int i, int i2, int i3) {
        // Returning the total span count makes the item take a whole row in a grid layout.
        return i;
    }

    @Override
    public int hashCode() {
        // Folds in the same set-or-unset flags that equals compares, so equal models get equal
        // hash codes.
        int hashCode = super.hashCode() * 31 + (this.onBoundListener != null ? 1 : 0);
        return ((hashCode * 31 + (this.onUnboundListener != null ? 1 : 0)) * 31 + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31 + (this.onVisibilityChangedListener != null ? 1 : 0);
    }

    @Override
    protected int getViewType() {
        // Returning 0 keeps Epoxy from deriving the view type from the layout resource, which
        // getDefaultLayout refuses to supply.
        return 0;
    }

    @Override
    public String toString() {
        return "EmptySubstanceViewModel_{}" + super.toString();
    }

    @Override
    public IdModel idWithText(@Nullable CharSequence charSequence) {
        // Routes the IdModel call to setIdText, so callers holding only the interface can set a
        // text id and keep chaining.
        return setIdText(charSequence);
    }
}
