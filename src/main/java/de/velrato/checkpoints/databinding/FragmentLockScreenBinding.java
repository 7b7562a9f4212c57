/*
 * Holds the lock screen's PIN field, its text input and the button. The subclass constructor sets
 * each field once from the views that mapBindings finds by id, and nothing in the class changes
 * them afterwards.
 */
package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the lock screen: the PIN field and the unlock button. The layout declares no
 * variables.
 */
public abstract class FragmentLockScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout pinConfirmation;

  @NonNull
  public final TextInputEditText pinConfirmationEditText;

  @NonNull
  public final MaterialButton pinDeactivation;

  /**
   * Parameters follow field order. The subclass maps the PIN layout from slot 1, the text input
   * from slot 2 and the button from slot 3.
   */
  protected FragmentLockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout pinConfirmation, TextInputEditText pinConfirmationEditText,
      MaterialButton pinDeactivation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinConfirmation = pinConfirmation;
    this.pinConfirmationEditText = pinConfirmationEditText;
    this.pinDeactivation = pinDeactivation;
  }
}
