/*
 * Declares the four click listener variables of the imprint contact row. Getters are defined here,
 * and the abstract setters are implemented by the concrete class, which marks the matching dirty
 * bit and schedules a rebind. The fields are protected and @Bindable, and the concrete class
 * writes them inside those setters.
 */
package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Imprint contact row: four buttons, each bound to its click listener variable.
 */
public abstract class ViewHolderImprintContactBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener onEmailClicked;

  @Bindable
  protected View.OnClickListener onWebsiteClicked;

  @Bindable
  protected View.OnClickListener onFacebookClicked;

  @Bindable
  protected View.OnClickListener onInstagramClicked;

  protected ViewHolderImprintContactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null listener is accepted and is attached to its button as is on the next rebind.
   */
  public abstract void setOnEmailClicked(@Nullable View.OnClickListener onEmailClicked);

  /**
   * Returns the stored listener, or null until a setter has run.
   */
  @Nullable
  public View.OnClickListener getOnEmailClicked() {
    return onEmailClicked;
  }

  public abstract void setOnWebsiteClicked(@Nullable View.OnClickListener onWebsiteClicked);

  @Nullable
  public View.OnClickListener getOnWebsiteClicked() {
    return onWebsiteClicked;
  }

  public abstract void setOnFacebookClicked(@Nullable View.OnClickListener onFacebookClicked);

  @Nullable
  public View.OnClickListener getOnFacebookClicked() {
    return onFacebookClicked;
  }

  /**
   * Same contract as the other setters; each variable has its own dirty bit in the concrete class.
   */
  public abstract void setOnInstagramClicked(@Nullable View.OnClickListener onInstagramClicked);

  @Nullable
  public View.OnClickListener getOnInstagramClicked() {
    return onInstagramClicked;
  }
}
