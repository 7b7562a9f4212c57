/*
 * Epoxy row model for a headline that binds no variables, so only the Epoxy lifecycle remains. A
 * caller gives the row an id and the controller adds it with addTo. Epoxy then calls
 * handlePreBind, handlePostBind and unbind around each bind. Beyond the base class, equals and
 * hashCode depend only on which lifecycle listeners are set.
 */
package feature.craving;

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
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Data binding Epoxy model for the trigger headline of the craving screen; it binds no variables.
 */
public class CravingTriggerHeadlineModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
    CravingTriggerHeadlineModelBuilder {

  private OnModelBoundListener<CravingTriggerHeadlineModel, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;

  private OnModelUnboundListener<CravingTriggerHeadlineModel, DataBindingEpoxyModel.DataBindingHolder> onUnboundListener;

  private OnModelVisibilityStateChangedListener<CravingTriggerHeadlineModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<CravingTriggerHeadlineModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;

  public CravingTriggerHeadlineModel() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Sets no variables, so a full bind changes nothing in the binding.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type falls back to the full bind, which sets nothing; a previous
    // headline needs no partial update either.
    if (!(previousModel instanceof CravingTriggerHeadlineModel)) {
      setDataBindingVariables(binding);
      return;
    }
    CravingTriggerHeadlineModel that = (CravingTriggerHeadlineModel) previousModel;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // DataBinderMapperImpl resolves this id to SimpleBindingImpl when the root view is tagged
    // layout/view_holder_craving_trigger_headline_0.
    return LayoutIds.viewHolderCravingTriggerHeadline;
  }

  @Override
  public CravingTriggerHeadlineModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets a text id through the base class and returns this model so calls can chain.
   */
  public CravingTriggerHeadlineModel withId(@Nullable CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eachBindingCallback,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Under debug validation this throws if hashCode no longer matches the value recorded at
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a change made during bind is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CravingTriggerHeadlineModel)) return false;
    if (!super.equals(o)) return false;

    CravingTriggerHeadlineModel that = (CravingTriggerHeadlineModel) o;

    // With no data fields, equality beyond the base class comes down to which of the four
    // listeners are null.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // With base value s and no listeners set, the result is 31^4·s = 923521·s in int arithmetic;
    // each listener that is set adds its own power of 31, from 31^3 for the first down to 1 for
    // the last.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CravingTriggerHeadlineBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public CravingTriggerHeadlineModelBuilder setIdText(@Nullable CharSequence charSequence) {
    // Builder method that CravingTriggerHeadlineModelBuilder requires; it delegates to withId.
    return withId(charSequence);
  }
}
