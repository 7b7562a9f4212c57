/*
 * Describes one imprint info row for an Epoxy controller, carrying header, title and info strings.
 * Each setter flags a mutation before storing its value. A full bind pushes all three strings into
 * the layout, while a rebind from an earlier model of this type pushes only the strings that
 * differ. equals and hashCode cover all three strings, so they govern both diffing and the check
 * that the model stayed unchanged after it was added.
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
 * Epoxy model for the view_holder_imprint_info layout: header, optional title and info text.
 */
public class ImprintInfoBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private String header;

  private String title;

  private String info;

  @Override
  public ImprintInfoBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public ImprintInfoBindingModel_ header(@Nullable String header) {
    // Calling onMutation before storing lets Epoxy reject this setter once the model is already in
    // a controller; the same holds for title and info.
    onMutation();
    this.header = header;
    return this;
  }

  public ImprintInfoBindingModel_ title(@Nullable String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public ImprintInfoBindingModel_ info(@Nullable String info) {
    onMutation();
    this.info = info;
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
    return R.layout.view_holder_imprint_info;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // All three variables must exist in the layout; the first missing one throws, which leaves any
    // later variables unset.
    if (!binding.setVariable(BR.header, header)) {
      throw new IllegalStateException("The attribute header was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.info, info)) {
      throw new IllegalStateException("The attribute info was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A previous model of another type gets a full bind; otherwise only changed values are set.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ImprintInfoBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ImprintInfoBindingModel_ that = (ImprintInfoBindingModel_) previousModel;
    // The null-aware test treats two nulls as equal and a null against any string as a change, so
    // clearing a value to null still reaches the binding.
    if (header != null ? !header.equals(that.header) : that.header != null) {
      binding.setVariable(BR.header, header);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, title);
    }
    if (info != null ? !info.equals(that.info) : that.info != null) {
      binding.setVariable(BR.info, info);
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
    if (!(o instanceof ImprintInfoBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ImprintInfoBindingModel_ that = (ImprintInfoBindingModel_) o;
    if (header != null ? !header.equals(that.header) : that.header != null) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (info != null ? !info.equals(that.info) : that.info != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field folds in as result = 31*result + hash, with null counting as 0: for base h, a
    // header hashing to a, a null title and info hashing to c, the result is 29791*h + 961*a + c.
    result = 31 * result + (header != null ? header.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (info != null ? info.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's own description is appended after the closing brace.
    return "ImprintInfoBindingModel_{"
        + "header=" + header
        + ", title=" + title
        + ", info=" + info
        + "}"
        + super.toString();
  }
}
