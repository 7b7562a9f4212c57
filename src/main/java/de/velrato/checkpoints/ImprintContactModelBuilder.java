package de.velrato.checkpoints;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Builder for {@link ImprintContactModel}.
 */
public interface ImprintContactModelBuilder {

  /**
   * Accepts null. The listener methods below also accept null, in which case the binding receives
   * null for that variable.
   */
  ImprintContactModelBuilder caption(@Nullable CharSequence caption);

  /**
   * @param listener The data binding item that will be set on the binding when this model is bound.
   */
  ImprintContactModelBuilder onWebsiteClicked(View.OnClickListener listener);

  /**
   * @param listener The data binding item that will be set on the binding when this model is bound.
   */
  ImprintContactModelBuilder onEmailClicked(View.OnClickListener listener);

  /**
   * @param listener The data binding item that will be set on the binding when this model is bound.
   */
  ImprintContactModelBuilder onFacebookClicked(View.OnClickListener listener);

  /**
   * @param listener The data binding item that will be set on the binding when this model is bound.
   */
  ImprintContactModelBuilder onInstagramClicked(
      View.OnClickListener listener);
}
