package de.velrato.checkpoints;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Builder for the imprint contact model; every setter returns the builder for chaining.
 */
public interface ImprintContactBindingModelBuilder {
  /**
   *
   * @param id Model ID
   */
  ImprintContactBindingModelBuilder id(@Nullable CharSequence id);

  /**
   *
   * @param listener click listener for the e-mail action
   */
  ImprintContactBindingModelBuilder onEmailClicked(
      View.OnClickListener listener);
  /**
   * Like onEmailClicked, these set the listener for the Facebook, Instagram and website actions
   * and return this builder for chaining.
   */
  ImprintContactBindingModelBuilder onFacebookClicked(
      View.OnClickListener listener);
  ImprintContactBindingModelBuilder onInstagramClicked(
      View.OnClickListener listener);
  ImprintContactBindingModelBuilder onWebsiteClicked(
      View.OnClickListener listener);
}
