/*
 * Describes a full-width row bound to SubstanceSelectorView2 with an index, a showDeleted switch,
 * optional selector text and two listeners that take an Integer. Unlike the other two models,
 * nothing is required: addTo adds without checks, selectorText accepts null, and index and
 * showDeleted start at 0 and false. bind pushes all five attributes to the view, the diff bind
 * reapplies only changed ones, and unbind detaches both listeners. equals and hashCode include
 * index, showDeleted and the text by value and the listeners only by nullness.
 */
package app.substance.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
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
import kotlin.jvm.functions.Function1;

public class SubstanceSelectorModel extends EpoxyModel<SubstanceSelectorView2>
        implements GeneratedModel<SubstanceSelectorView2>, SubstanceSelectorModelBuilder {
    /**
     * Bit 0 index, 1 showDeleted, 2 selectorText, 3 selectedListener, 4 removeListener; each
     * setter sets its own bit.
     */
    private final BitSet assignedFlags = new BitSet(5);
    /**
     * Bound as is when no setter ran: index 0 and showDeleted false.
     */
    private int index_Int = 0;
    private boolean showDeleted_Boolean = false;
    /**
     * Starts with a null default value, which is what bind resolves unless selectorText is called.
     */
    private StringAttributeData selectorTextData = new StringAttributeData(null);
    /**
     * Both listeners take an Integer, start null, and reach the view through setOnSelectorListener
     * and setOnRemoveListener.
     */
    private Function1<? super Integer, Unit> selectedListener_Function1 = null;
    private Function1<? super Integer, Unit> removeListener_Function1 = null;
    private OnModelBoundListener<SubstanceSelectorModel, SubstanceSelectorView2> postBindListener;
    private OnModelUnboundListener<SubstanceSelectorModel, SubstanceSelectorView2> unbindListener;
    private OnModelVisibilityChangedListener<SubstanceSelectorModel, SubstanceSelectorView2> visibilityListener;
    private OnModelVisibilityStateChangedListener<SubstanceSelectorModel, SubstanceSelectorView2> visibilityStateListener;

    @Override
    public void handlePostBind(SubstanceSelectorView2 object, int position) {
        if (this.postBindListener != null) {
            this.postBindListener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void bind(SubstanceSelectorView2 view) {
        super.bind(view);
        view.setSelectorText(this.selectorTextData.toString(view.getContext()));
        view.setShowDeleted(this.showDeleted_Boolean);
        view.setIndex(this.index_Int);
        view.setOnSelectorListener(this.selectedListener_Function1);
        view.setOnRemoveListener(this.removeListener_Function1);
    }

    @Override
    public void bind(SubstanceSelectorView2 view, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof SubstanceSelectorModel)) {
            this.bind(view);
            return;
        }
        SubstanceSelectorModel that = (SubstanceSelectorModel) previouslyBoundModel;
        super.bind(view);
        // Only attributes that differ from the previously bound model are applied again
        if (this.selectorTextData != null ? !this.selectorTextData.equals(that.selectorTextData) : that.selectorTextData != null) {
            view.setSelectorText(this.selectorTextData.toString(view.getContext()));
        }
        if (this.showDeleted_Boolean != that.showDeleted_Boolean) {
            view.setShowDeleted(this.showDeleted_Boolean);
        }
        if (this.index_Int != that.index_Int) {
            view.setIndex(this.index_Int);
        }
        if ((this.selectedListener_Function1 == null) != (that.selectedListener_Function1 == null)) {
            view.setOnSelectorListener(this.selectedListener_Function1);
        }
        if ((this.removeListener_Function1 == null) != (that.removeListener_Function1 == null)) {
            view.setOnRemoveListener(this.removeListener_Function1);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public SubstanceSelectorView2 buildView(ViewGroup parent) {
        SubstanceSelectorView2 view = new SubstanceSelectorView2(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SubstanceSelectorView2 object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SubstanceSelectorModel id(long id) {
        super.id(id);
        return this;
    }

    public SubstanceSelectorModel idSequence(@Nullable CharSequence id) {
        // Sets a CharSequence id through EpoxyModel.id; idString forwards here.
        super.id(id);
        return this;
    }

    @Override
    public SubstanceSelectorModel index(int index) {
        this.assignedFlags.set(0);
        this.onMutation();
        this.index_Int = index;
        return this;
    }

    @Override
    public SubstanceSelectorModel onRemoveClicked(Function1<? super Integer, Unit> removeListener) {
        this.assignedFlags.set(4);
        this.onMutation();
        this.removeListener_Function1 = removeListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SubstanceSelectorModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SubstanceSelectorModel that = (SubstanceSelectorModel) o;
            if ((this.postBindListener == null) != (that.postBindListener == null)) {
                return false;
            } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
                return false;
            } else if (this.index_Int != that.index_Int) {
                return false;
            } else if (this.showDeleted_Boolean != that.showDeleted_Boolean) {
                return false;
            } else {
                if (this.selectorTextData != null) {
                    if (!this.selectorTextData.equals(that.selectorTextData)) {
                        return false;
                    }
                } else if (that.selectorTextData != null) {
                    return false;
                }

                if ((this.selectedListener_Function1 == null) != (that.selectedListener_Function1 == null)) {
                    return false;
                } else {
                    return (this.removeListener_Function1 == null) == (that.removeListener_Function1 == null);
                }
            }
        }
    }

    @Override
    public SubstanceSelectorModel selectedListener(Function1<? super Integer, Unit> selectedListener) {
        this.assignedFlags.set(3);
        this.onMutation();
        this.selectedListener_Function1 = selectedListener;
        return this;
    }

    @Override
    public SubstanceSelectorModel selectorText(@Nullable CharSequence selectorText) {
        this.onMutation();
        this.assignedFlags.set(2);
        this.selectorTextData.setValue(selectorText);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SubstanceSelectorModel showDeleted(boolean showDeleted) {
        this.assignedFlags.set(1);
        this.onMutation();
        this.showDeleted_Boolean = showDeleted;
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.postBindListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + this.index_Int;
        result = 31 * result + (this.showDeleted_Boolean ? 1 : 0);
        result = 31 * result + (this.selectorTextData != null ? this.selectorTextData.hashCode() : 0);
        result = 31 * result + (this.selectedListener_Function1 != null ? 1 : 0);
        result = 31 * result + (this.removeListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public void unbind(SubstanceSelectorView2 view) {
        super.unbind(view);
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, view);
        }

        view.setOnSelectorListener(null);
        view.setOnRemoveListener(null);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public String toString() {
        return "SubstanceSelectorViewModel_{index_Int=" + this.index_Int + ", showDeleted_Boolean=" + this.showDeleted_Boolean + ", selectorText_StringAttributeData=" + this.selectorTextData + "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public SubstanceSelectorModelBuilder idString(@Nullable CharSequence id) {
        return this.idSequence(id);
    }
}
