/*
 * Holds the PIN confirmation page's toolbar, PIN field, text input and deactivation button. The
 * subclass constructor sets all four fields once from the views mapBindings finds by id, and the
 * class has no setters.
 */
package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * PIN confirmation: the toolbar, the PIN field, its text input and the deactivation button.
 * The layout declares no variables.
 */
public abstract class FragmentPinConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout pinConfirmation;

  @NonNull
  public final TextInputEditText pinConfirmationEditText;

  @NonNull
  public final MaterialButton pinDeactivation;

  /**
   * Parameter order matches the fields and the subclass's slots 1 to 4. The local field count goes
   * straight to ViewDataBinding.
   */
  protected FragmentPinConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar, TextInputLayout pinConfirmation, TextInputEditText pinConfirmationEditText, MaterialButton pinDeactivation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.pinConfirmation = pinConfirmation;
    this.pinConfirmationEditText = pinConfirmationEditText;
    this.pinDeactivation = pinDeactivation;
  }
}
