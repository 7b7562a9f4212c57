/*
 * Describes one list item for an Epoxy data-binding RecyclerView. The item holds four click
 * listeners (website, email, Facebook, Instagram) and writes them into the layout's binding
 * variables when it is bound. Callers set listeners through chained setters, and each setter calls
 * onMutation first so that changes made after addTo are caught. When Epoxy binds the item,
 * handlePreBind validates the state, the binding variables are then set in full or diffed against
 * the previous model, and handlePostBind runs the optional bind callback and validates again.
 * Equality and hashing look only at whether each listener is null, not at which object it is.
 */
package de.velrato.checkpoints;

import android.view.View;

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
 * Implements ImprintContactModelBuilder with covariant return types, so builder calls chain and
 * still return this concrete class.
 */
public class ImprintContactModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ImprintContactModelBuilder,
    ImprintContactBindingModelBuilder {
  /**
   * Optional callback that handlePostBind runs after each bind. Only whether it is null counts in
   * equals and hashCode.
   */
  private OnModelBoundListener<ImprintContactModel, DataBindingEpoxyModel.DataBindingHolder> bindListener;

  /**
   * Optional callback that unbind runs after the superclass unbind.
   */
  private OnModelUnboundListener<ImprintContactModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  /**
   * In this class, the visibility callbacks affect only equals and hashCode, through whether they
   * are null.
   */
  private OnModelVisibilityChangedListener<ImprintContactModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<ImprintContactModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

  /**
   * Written to the layout variable onWebsiteClicked on bind. A null value is allowed and is passed
   * through as is.
   */
  private View.OnClickListener websiteClickListener;

  private View.OnClickListener emailClickListener;

  private View.OnClickListener facebookClickListener;

  private View.OnClickListener instagramClickListener;

  /**
   * Returns the concrete type so the call can be chained with the listener setters.
   */
  public ImprintContactModel setId(long id) {
    super.id(id);
    return this;
  }

  public ImprintContactModel setCaption(@Nullable CharSequence caption) {
    super.id(caption);
    return this;
  }

  /**
   * onMutation runs before the write, so a change to a model that has already been added to a
   * controller is rejected rather than silently bound.
   */
  public ImprintContactModel setOnWebsiteClicked(
      View.OnClickListener websiteClickListener) {
    this.onMutation();
    this.websiteClickListener = websiteClickListener;
    return this;
  }

  public ImprintContactModel setOnEmailClicked(
      View.OnClickListener emailClickListener) {
    this.onMutation();
    this.emailClickListener = emailClickListener;
    return this;
  }

  public ImprintContactModel setOnFacebookClicked(
      View.OnClickListener facebookClickListener) {
    this.onMutation();
    this.facebookClickListener = facebookClickListener;
    return this;
  }

  public ImprintContactModel setOnInstagramClicked(
      View.OnClickListener instagramClickListener) {
    this.onMutation();
    this.instagramClickListener = instagramClickListener;
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id. Turning that
    // into an exception makes a mismatch between layout and model fail on the first bind.
    if (!binding.setVariable(BR.onWebsiteClicked, websiteClickListener)) {
      throw new IllegalStateException("The attribute onWebsiteClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onEmailClicked, emailClickListener)) {
      throw new IllegalStateException("The attribute onEmailClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onFacebookClicked, facebookClickListener)) {
      throw new IllegalStateException("The attribute onFacebookClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onInstagramClicked, instagramClickListener)) {
      throw new IllegalStateException("The attribute onInstagramClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * When the previous model is of another type, it gets the full bind instead.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ImprintContactModel)) {
      setDataBindingVariables(binding);
      return;
    }
    // Only listeners that appeared or disappeared are rebound.
    ImprintContactModel that = (ImprintContactModel) previousModel;
    // For example, if the previous model had a website listener and this one has null, the
    // variable is set to null. If both are non-null, the binding keeps the listener set earlier,
    // which matches equals treating the two models as equal.
    if ((websiteClickListener == null) != (that.websiteClickListener == null)) {
      binding.setVariable(BR.onWebsiteClicked, websiteClickListener);
    }
    if ((emailClickListener == null) != (that.emailClickListener == null)) {
      binding.setVariable(BR.onEmailClicked, emailClickListener);
    }
    if ((facebookClickListener == null) != (that.facebookClickListener == null)) {
      binding.setVariable(BR.onFacebookClicked, facebookClickListener);
    }
    if ((instagramClickListener == null) != (that.instagramClickListener == null)) {
      binding.setVariable(BR.onInstagramClicked, instagramClickListener);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The callback runs before the check, so a bind listener that mutates this model fails with
    // the message below.
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // Compares the current state with the state recorded when the model was added. Any change in
    // between fails before binding starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * This layout is registered in DataBinderMapperImpl, which binds it with
   * ViewHolderImprintContactBindingImpl.
   */
  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    return R.layout.view_holder_imprint_contact;
  }

  /**
   * Delegates to setId. setId calls super.id rather than this override, so the two methods do not
   * call each other endlessly.
   */
  @Override
  public ImprintContactModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public ImprintContactModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ImprintContactModel onWebsiteClicked(
      View.OnClickListener listener) {
    // This method and setOnWebsiteClicked write the same field with the same onMutation guard, so
    // either one can be used.
    this.onMutation();
    websiteClickListener = listener;
    return this;
  }

  @Override
  public ImprintContactModel onEmailClicked(
      View.OnClickListener listener) {
    this.onMutation();
    emailClickListener = listener;
    return this;
  }

  @Override
  public ImprintContactModel onFacebookClicked(
      View.OnClickListener listener) {
    this.onMutation();
    facebookClickListener = listener;
    return this;
  }

  @Override
  public ImprintContactModel onInstagramClicked(
      View.OnClickListener listener) {
    this.onMutation();
    instagramClickListener = listener;
    return this;
  }

  @Override
  public ImprintContactModel caption(@Nullable CharSequence caption) {
    setCaption(caption);
    return this;
  }


  @Override
  public void addTo(EpoxyController holder) {
    // Once this call returns, the model counts as added, so later setter calls hit the onMutation
    // check and the pre-bind and post-bind validation.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ImprintContactModel)) {
      return false;
    }
    // super.equals compares the state kept by the base model, such as the id.
    if (!super.equals(o)) {
      return false;
    }
    ImprintContactModel that = (ImprintContactModel) o;
    // Listeners are compared only by whether they are null. Two models with different non-null
    // website listeners are equal, so Epoxy sees no change and does not rebind.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((websiteClickListener == null) != (that.websiteClickListener == null)) {
      return false;
    }
    if ((emailClickListener == null) != (that.emailClickListener == null)) {
      return false;
    }
    if ((facebookClickListener == null) != (that.facebookClickListener == null)) {
      return false;
    }
    if ((instagramClickListener == null) != (that.instagramClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, in step with equals. For example, if the base hash is h and only
    // the website listener is set, the result is 31^8·h + 31^3, wrapping on int overflow.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (websiteClickListener != null ? 1 : 0);
    result = 31 * result + (emailClickListener != null ? 1 : 0);
    result = 31 * result + (facebookClickListener != null ? 1 : 0);
    result = 31 * result + (instagramClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImprintContactBindingModel_{"
        + "onWebsiteClicked=" + websiteClickListener
        + ", onEmailClicked=" + emailClickListener
        + ", onFacebookClicked=" + facebookClickListener
        + ", onInstagramClicked=" + instagramClickListener
        + "}"
        + super.toString();
  }
}
