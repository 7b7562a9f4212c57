/*
 * Models an Epoxy header row that carries no data of its own, so its layout is bound with no
 * variables. Its equals and hashCode depend only on the base model's state and on which lifecycle
 * listeners are non-null. addTo stores the hash, and with debug validation on, the pre-bind and
 * post-bind hooks compare against it to report changes made after adding. Id setters return this
 * so calls chain.
 */
package feature.mood;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class ReasonSearchHeaderModel 
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>, ReasonModelBuilder {

  /**
   * These four lifecycle listener fields enter equals and hashCode only by null-ness. Only the
   * bound and unbound listeners are invoked here, from handlePostBind and unbind.
   */
  private OnModelBoundListener<ReasonSearchHeaderModel, DataBindingHolder> onModelBound_epoxyGeneratedModelFieldOnBind;
  private OnModelUnboundListener<ReasonSearchHeaderModel, DataBindingHolder> onModelUnbound_epoxyGeneratedModelFieldOnUnbind;
  private OnModelVisibilityChangedListener<ReasonSearchHeaderModel, DataBindingHolder> onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged;
  private OnModelVisibilityStateChangedListener<ReasonSearchHeaderModel, DataBindingHolder> onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged;

  public ReasonSearchHeaderModel() {
  }

  /**
   * Narrows the return type so id calls chain on this class.
   */
  @Override
  public ReasonSearchHeaderModel id(long id) {
    super.id(id);
    return this;
  }


/**
 * Hashes the text into the base numeric id, so the same text always yields the same id.
 */
public ReasonSearchHeaderModel setIdText(@Nullable CharSequence key) {
        super.id(key);
        return this;
     }
  @Override
  public void addTo(EpoxyController controller) {
    // After the base add, addWithDebugValidation stores hashCode for the later validation calls.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof ReasonSearchHeaderModel)) {
      return false;
    }
    // Beyond the base comparison, only the null-ness of the four listener fields is checked, so
    // any two headers with the same base state and listener presence are equal.
    if (!super.equals(o)) {
      return false;
    }
    ReasonSearchHeaderModel that = (ReasonSearchHeaderModel) o;
    if ((onModelBound_epoxyGeneratedModelFieldOnBind == null) != (that.onModelBound_epoxyGeneratedModelFieldOnBind == null)) {
      return false;
    }
    if ((onModelUnbound_epoxyGeneratedModelFieldOnUnbind == null) != (that.onModelUnbound_epoxyGeneratedModelFieldOnUnbind == null)) {
      return false;
    }
    if ((onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged == null) != (that.onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged == null)) {
      return false;
    }
    if ((onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged == null) != (that.onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout inflated for the header. Both setDataBindingVariables forms set nothing, so it needs
    // no data variables.
    return LayoutIds.reason_search_header;
  }

  @Override
  public int hashCode() {
    // Example: with all four listeners null, each step multiplies by 31, so a base hash h becomes
    // h * 923521, which is 31 to the fourth power, with int overflow wrapping.
    int result = super.hashCode();result = 31 * result + (onModelBound_epoxyGeneratedModelFieldOnBind != null ? 1 : 0);result = 31 * result + (onModelUnbound_epoxyGeneratedModelFieldOnUnbind != null ? 1 : 0);result = 31 * result + (onVisibilityChanged_epoxyGeneratedModelFieldOnVisibilityChanged != null ? 1 : 0);result = 31 * result + (onVisibilityStateChanged_epoxyGeneratedModelFieldOnVisibilityStateChanged != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel previouslyBoundModel) {
    // Neither path sets anything, because this model has no variables. The full form is used for
    // any other previous model type.
    if (!(previouslyBoundModel instanceof ReasonSearchHeaderModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ReasonSearchHeaderModel that = (ReasonSearchHeaderModel) previouslyBoundModel;
  }

  @Override
  public String toString() {
    // Debug text showing no fields, followed by the base description.
    return "ReasonSearchHeaderBindingModel_{}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // Calls the bound listener before validation, so a change it makes is caught.
    if (onModelBound_epoxyGeneratedModelFieldOnBind != null) {
      onModelBound_epoxyGeneratedModelFieldOnBind.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph,
      final DataBindingHolder holder, final int position) {
    // Reports changes made between addTo and binding by comparing against the hash stored in
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public ReasonModelBuilder idSequenceBuilder(@Nullable CharSequence c){
        return setIdText(c);
      }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The unbound listener, if set, is notified after the base unbind finishes.
    super.unbind(holder);
    if (onModelUnbound_epoxyGeneratedModelFieldOnUnbind != null) {
      onModelUnbound_epoxyGeneratedModelFieldOnUnbind.onModelUnbound(this, holder);
    }

  }

  // The layout has no data variables to bind.
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
  }


}
