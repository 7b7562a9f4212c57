/*
 * Describes the header row of a release in a changelog list, binding a version string and a date
 * string into a data-binding layout under an Epoxy controller. Its setters implement
 * ReleaseHeaderModelBuilder2, so callers can fill it through that interface. Each setter calls
 * onMutation before writing. addTo records the model's state, and handlePreBind and handlePostBind
 * check that it still matches. setDataBindingVariables copies version and date into the binding.
 * equals and hashCode include both strings and whether each listener is present.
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
 * Data binding model for a release's header with version and date.
 */
public class ReleaseHeaderBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel
    implements GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>,
    ReleaseHeaderModelBuilder2 {
  /**
   * Optional callbacks; only the unbound and bound ones are invoked here, the visibility pair
   * affects only equality and hashing.
   */
  private OnModelBoundListener<ReleaseHeaderBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> modelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ReleaseHeaderBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> modelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ReleaseHeaderBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ReleaseHeaderBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Sent to the layout's version variable; null passes through unchanged.
   */
  private String version;

  private String date;

  /**
   * onMutation precedes the write so the base model can flag a change made after the model was
   * added; returns this for chaining.
   */
  @Override
  public ReleaseHeaderBindingModel setDate(String date) {
    onMutation();
    this.date = date;
    return this;
  }

  @Override
  public ReleaseHeaderBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the id from text rather than a number, through the base id(CharSequence).
   */
  public ReleaseHeaderBindingModel idText(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ReleaseHeaderBindingModel setVersion(String version) {
    this.onMutation();
    this.version = version;
    return this;
  }

  /**
   * The base add comes first, then addWithDebugValidation records the state that the bind-time
   * checks compare against.
   */
  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReleaseHeaderBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // From here the two models have the same type and base state. Listeners only need to be both
    // set or both unset, so replacing one callback with another does not cause a rebind.
    ReleaseHeaderBindingModel that = (ReleaseHeaderBindingModel) o;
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
    if (version != null ? !version.equals(that.version) : that.version != null) {
      return false;
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    return true;
  }

  /**
   * The layout returned here must contain version and date variables, or
   * setDataBindingVariables(ViewDataBinding) throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return ChangelogLayoutIds.releaseHeader;
  }

  /**
   * Mirrors equals: the listener flags contribute 0 or 1, and each string contributes its hash or
   * 0 when null. A different date alone changes only the final step, which is enough for the state
   * check to notice.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (version != null ? version.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    return result;
  }

  /**
   * Lists version and date, then appends the base model's own string.
   */
  @Override
  public String toString() {
    return "ReleaseHeaderBindingModel_{"
           + "version=" + version
           + ", date=" + date
           + "}"
           + super.toString();
  }

  /**
   * The unbound listener is told only after the base unbind has run.
   */
  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (modelUnboundListener_epoxyGeneratedModel != null) {
      modelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * A false result from setVariable means the layout lacks that variable, so it is reported at
   * once instead of leaving the header empty.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(ChangelogBindingIds.version, version)) {
      throw new IllegalStateException("The attribute version was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    };
    if (!binding.setVariable(ChangelogBindingIds.date, date)) {
      throw new IllegalStateException("The attribute date was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    };
  }

  // Sets only the variables that differ from the previously bound model.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no header model to compare against, both variables are bound in full.
    if (!(previousModel instanceof ReleaseHeaderBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ReleaseHeaderBindingModel that = (ReleaseHeaderBindingModel) previousModel;
    // Each variable is rebound only when its value changed; for example, the same version with a
    // new date sets only date.
    if (version != null ? !version.equals(that.version) : that.version != null) {
      binding.setVariable(ChangelogBindingIds.version, version);
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      binding.setVariable(ChangelogBindingIds.date, date);
    }
  }

  /**
   * Validation follows the bound listener, so any change the listener makes to this model is
   * caught.
   */
  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before binding, confirms the model was not changed since addTo; otherwise it throws with the
   * message given.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Returns the builder interface type so chained calls through ReleaseHeaderModelBuilder2 keep
   * working.
   */
  @Override
  public ReleaseHeaderModelBuilder2 setIdText(@Nullable CharSequence id) {
    return idText(id);
  }
}
