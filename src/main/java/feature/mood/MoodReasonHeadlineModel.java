/*
 * Epoxy data-binding model for a mood reason headline row with no bound data. It names the
 * moodReasonHeadline layout, takes an id, and forwards bind and unbind events to optional
 * listeners. Epoxy's add-then-bind flow runs through addTo, handlePreBind and handlePostBind,
 * validating at each bind step that nothing changed after the add. Diffing treats two of these as
 * equal when the base state matches and the same listeners are present or absent.
 */
package feature.mood;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class MoodReasonHeadlineModel
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MoodReasonHeadlineBuilder {

    private OnModelBoundListener<MoodReasonHeadlineModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<MoodReasonHeadlineModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    private OnModelVisibilityChangedListener<MoodReasonHeadlineModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<MoodReasonHeadlineModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;

    @Override
    public MoodReasonHeadlineModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets a CharSequence id through the base class and returns this concrete type; idText
     * delegates here.
     */
    public MoodReasonHeadlineModel idWithText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // After super.addTo, this stores what the bind-time checks compare against.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof MoodReasonHeadlineModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        MoodReasonHeadlineModel that = (MoodReasonHeadlineModel) o;

        // For every listener, presence is compared rather than identity, which keeps listener
        // swaps out of the diff.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }

        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }

        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return LayoutIds.moodReasonHeadline;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener terms are 1 or 0 to agree with equals; with all four set the result is
        // ((((h*31+1)*31+1)*31+1)*31+1).
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        return result;
    }

    /**
     * There are no layout variables to bind.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding,
            EpoxyModel previousEpoxyModel) {
        // A different previous type triggers the full bind, which binds nothing here; the same
        // type needs no work either.
        if (!(previousEpoxyModel instanceof MoodReasonHeadlineModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        MoodReasonHeadlineModel that = (MoodReasonHeadlineModel) previousEpoxyModel;
    }

    @Override
    public String toString() {
        return "MoodReasonHeadlineBindingModel_{}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }

        // The bound listener runs first, so any change it makes to the model is caught by this
        // check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder eModel, final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Fails if the model changed after it was added and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MoodReasonHeadlineBuilder idText(@Nullable CharSequence id) {
        return idWithText(id);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // The listener is told only after the base unbind has run.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }
}
