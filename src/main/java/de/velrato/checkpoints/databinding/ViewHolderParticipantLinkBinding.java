/*
 * Abstract binding for a participant group's link button. It holds one click listener variable,
 * whose setter the concrete class implements to mark the variable dirty and rebind.
 */
package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Link button of a participant group, bound to its click listener variable.
 */
public abstract class ViewHolderParticipantLinkBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener onLinkClicked;

  protected ViewHolderParticipantLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnLinkClicked(@Nullable View.OnClickListener onLinkClicked);

  /**
   * Returns the last listener passed to the setter, or null before any call.
   */
  @Nullable
  public View.OnClickListener getOnLinkClicked() {
    return onLinkClicked;
  }
}
