package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Credits header of the participant list. The layout declares no variables.
 */
public abstract class ViewHolderParticipantCreditsBinding extends ViewDataBinding {
  protected ViewHolderParticipantCreditsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
