/*
 * Abstract binding for a participant row whose single variable is a name string.
 */
package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Name of one participant.
 */
public abstract class ViewHolderParticipantNameBinding extends ViewDataBinding {
  @Bindable
  protected String name;

  protected ViewHolderParticipantNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getName reads the protected field, so implementations store the value there before rebinding.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return name;
  }
}
