/*
 * Exposes the nine views of the PIN setup layout as non-null final fields that the constructor
 * assigns once; because the class is abstract, it is instantiated through a subclass that performs
 * the binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the onboarding layout fragment_pin_setup; the layout declares no variables.
 */
public abstract class PinSetupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final android.view.View clickOverlay;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat controlSwitch;

  @NonNull
  public final android.widget.TextView description;

  /**
   * group is a ConstraintLayout Group, so changing its visibility changes the visibility of every
   * view it references, all together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group group;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout pinInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText pinEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText pinConfirmationEditText;

  /**
   * timeoutSpinner is a plain Spinner, so its choice comes from the selected item or position of
   * whatever adapter is set on it.
   */
  @NonNull
  public final android.widget.Spinner timeoutSpinner;

  /**
   * The arguments after the three ViewDataBinding ones must come in field order, from
   * constraintLayout through timeoutSpinner.
   */
  protected PinSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      android.view.View clickOverlay,
      androidx.appcompat.widget.SwitchCompat controlSwitch,
      android.widget.TextView description,
      androidx.constraintlayout.widget.Group group,
      com.google.android.material.textfield.TextInputLayout pinInputLayout,
      com.google.android.material.textfield.TextInputEditText pinEditText,
      com.google.android.material.textfield.TextInputEditText pinConfirmationEditText,
      android.widget.Spinner timeoutSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.clickOverlay = clickOverlay;
    this.controlSwitch = controlSwitch;
    this.description = description;
    this.group = group;
    this.pinInputLayout = pinInputLayout;
    this.pinEditText = pinEditText;
    this.pinConfirmationEditText = pinConfirmationEditText;
    this.timeoutSpinner = timeoutSpinner;
  }
}
