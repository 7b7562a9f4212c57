/*
 * Describes a participant title row for an Epoxy controller. The title setter flags a mutation and
 * stores the text, a full bind pushes it into the layout's title variable, and a rebind from an
 * earlier model of this type touches the binding only when the title differs. equals and hashCode
 * include the title, so the bind hooks can detect a title that changed after the model was added.
 */
package de.velrato.checkpoints;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the view_holder_participant_title layout: the title of a participant group.
 */
public class ParticipantTitleBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private String title;

  @Override
  public ParticipantTitleBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public ParticipantTitleBindingModel_ title(@Nullable String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_participant_title;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A layout without a title variable makes setVariable return false, which the bind turns into
    // an IllegalStateException.
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A previous model of another type gets a full bind; otherwise only changed values are set.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ParticipantTitleBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ParticipantTitleBindingModel_ that = (ParticipantTitleBindingModel_) previousModel;
    // The null-aware comparison skips the write when both titles are null or equal, and writes
    // when only one side is null.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, title);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ParticipantTitleBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ParticipantTitleBindingModel_ that = (ParticipantTitleBindingModel_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A title hashing to t gives 31*h + t over a base hash h; with h = 1 and a null title, the
    // result is 31.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base description follows the closing brace.
    return "ParticipantTitleBindingModel_{"
        + "title=" + title
        + "}"
        + super.toString();
  }
}
