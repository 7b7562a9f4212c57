/*
 * Describes a spacer row between releases in a changelog list; it carries no data of its own and
 * binds nothing into its layout. It is added to an Epoxy controller through addTo, which records
 * its state for the checks in handlePreBind and handlePostBind. Because there are no data fields,
 * equals and hashCode depend only on the base model and on which listeners are present.
 */
package feature.changelog;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Data binding model for the spacer between releases; it binds no variables.
 */
public class ReleaseSpacerBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>,
    ReleaseSpacerModelBuilder {
  /**
   * Optional callbacks; the unbound and bound ones are called, and all four take part in equality
   * and hashing by presence only.
   */
  private OnModelBoundListener<ReleaseSpacerBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> modelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ReleaseSpacerBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> modelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ReleaseSpacerBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ReleaseSpacerBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public ReleaseSpacerBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Gives the spacer a text id; spacers hold no data, so the id and other base state are what tell
   * one spacer apart from another.
   */
  public ReleaseSpacerBindingModel idText(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Records the state at add time so later bind checks can detect a change.
   */
  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * With no data fields, two spacers are equal when the base model considers them equal and they
   * have the same pattern of present listeners.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReleaseSpacerBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReleaseSpacerBindingModel that = (ReleaseSpacerBindingModel) o;
    // Listeners are compared by presence only.
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((modelUnboundListener_epoxyGeneratedModel == null) != (that.modelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  /**
   * Chooses the spacer layout; as no variables are bound, the layout needs none.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return ChangelogLayoutIds.releaseSpacer;
  }

  /**
   * Each listener adds 0 or 1 after multiplying by 31. With all four null the result is the base
   * hash times 923521 (31^4). With all four present it is that plus 30784, from 29791 + 961 + 31 +
   * 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  /**
   * Prints empty braces, since there are no fields, followed by the base model's string.
   */
  @Override
  public String toString() {
    return "ReleaseSpacerBindingModel_{"
           + "}"
           + super.toString();
  }

  /**
   * Runs the base unbind, then notifies the unbound listener if one is present.
   */
  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (modelUnboundListener_epoxyGeneratedModel != null) {
      modelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Nothing to set, because the spacer has no data variables.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  /**
   * With no variables, the diffing path has no work whether or not the previous model is a spacer.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ReleaseSpacerBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ReleaseSpacerBindingModel that = (ReleaseSpacerBindingModel) previousModel;
  }

  /**
   * The bound listener runs first, and then the check confirms that nothing changed the model
   * during the bind.
   */
  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Throws if the spacer was changed between being added and being bound.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Delegates to idText and returns the builder interface type for use through
   * ReleaseSpacerModelBuilder.
   */
  @Override
  public ReleaseSpacerModelBuilder setIdText(@Nullable CharSequence id) {
    return idText(id);
  }
}
