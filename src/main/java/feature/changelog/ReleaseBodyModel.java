/*
 * An Epoxy row model for a changelog release body that holds one String and binds it into the
 * viewHolderReleaseBody layout. The body value goes to the layout variable
 * ChangelogBindingIds.text, not to one named body, although the error message names body. Callers
 * set body and an id through the chainable ReleaseBodyModelBuilder methods and then add the model
 * to an EpoxyController. The pre-bind and post-bind hooks check that the model was not changed
 * after being added. equals and hashCode compare the body by value and each listener only by
 * whether it is null.
 */
package feature.changelog;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class ReleaseBodyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ReleaseBodyModelBuilder {
  private OnModelBoundListener<ReleaseBodyModel, DataBindingHolder> postBindListener;

  private OnModelUnboundListener<ReleaseBodyModel, DataBindingHolder> unbindListener;

  private OnModelVisibilityStateChangedListener<ReleaseBodyModel, DataBindingHolder> visibilityChangedListener;

  private OnModelVisibilityChangedListener<ReleaseBodyModel, DataBindingHolder> visibilityStateChangedListener;

  /**
   * The only bound value; a null body is allowed and compares equal only to another null.
   */
  private String body;

  @Override
  public ReleaseBodyModel body(String body) {
    // Runs before the write so that Epoxy's check rejects changing a model that is already added
    // to a controller.
    onMutation();
    this.body = body;
    return this;
  }

  @Override
  public ReleaseBodyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The builder's idString forwards here; this sets the id through the CharSequence overload of
   * EpoxyModel.id.
   */
  public ReleaseBodyModel idKey(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the added state that handlePreBind and handlePostBind validate against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReleaseBodyModel)) return false;
    if (!super.equals(o)) return false;
    ReleaseBodyModel that = (ReleaseBodyModel) o;
    if ((postBindListener == null) != (that.postBindListener == null)) { return false;}
    if ((unbindListener == null) != (that.unbindListener == null)) { return false;}
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) { return false;}
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) { return false;}
    // The body is compared by String.equals, so "v1" against "v1" matches even when the two are
    // different instances.
    if (body != null ? !body.equals(that.body) : that.body != null) { return false;}
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return ChangelogLayoutIds.viewHolderReleaseBody;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (postBindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    // Uses the body's String hash so that models equal under equals hash the same.
    result = 31 * result + (body != null ? body.hashCode() : 0);
    return result;
  }

  /**
   * binds all fields to the variable names set in xml
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // The layout must declare the text variable; if it does not, setVariable returns false and the
    // first full bind throws.
    if (!binding.setVariable(ChangelogBindingIds.text, body)) {
      throw new IllegalStateException("The attribute body was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ReleaseBodyBindingModel_{" + "body=" + body + "}" + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (postBindListener != null) {
      postBindListener.onModelBound(this, object, position);
    }
    // Checked after the listener, so a model changed inside the listener also fails.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReleaseBodyModelBuilder idString(@Nullable CharSequence id) {
    // Returns the builder type, which keeps chained builder calls available.
    return idKey(id);
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  /**
   * binds only fields changed  to the variable names set in xml
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // A previous model of another class, or null, gets a full bind instead of a diff.
    if (!(previouslyBoundModel instanceof ReleaseBodyModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ReleaseBodyModel that = (ReleaseBodyModel) previouslyBoundModel;
    // The text variable is written again only when the body differs from the previous model's, for
    // example from "a" to "b", or from null to "a".
    if (body != null ? !body.equals(that.body) : that.body != null) {
      binding.setVariable(ChangelogBindingIds.text, body);
    }
  }
}
