/*
 * Abstract binding for a participant group header whose single variable is a title string.
 */
package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Title of a participant group.
 */
public abstract class ViewHolderParticipantTitleBinding extends ViewDataBinding {
  @Bindable
  protected String title;

  protected ViewHolderParticipantTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getTitle reads the protected field, so implementations store the value there before rebinding.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }
}
