/*
 * Declares the imprint footer's logo click listener variable. The getter returns the stored field,
 * and the concrete class implements the abstract setter to record the change and rebind.
 */
package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Imprint footer: the logo, bound to its click listener variable.
 */
public abstract class ViewHolderImprintFooterBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener onLogoClicked;

  protected ViewHolderImprintFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnLogoClicked(@Nullable View.OnClickListener onLogoClicked);

  /**
   * Null until a listener has been set.
   */
  @Nullable
  public View.OnClickListener getOnLogoClicked() {
    return onLogoClicked;
  }
}
