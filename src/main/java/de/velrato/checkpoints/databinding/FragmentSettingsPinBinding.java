/*
 * Declares the PIN settings views that code reaches directly: the toolbar, an overlay text view,
 * the switch, two linear layout groups, the timeout spinner, and the PIN entry fields with their
 * button. Every field is final and is assigned once in the constructor from the views that the
 * concrete class maps by id. There are no variables or bindable properties, so these references
 * are the binding's whole interface.
 */
package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * PIN settings: the switch row, the timeout group and the PIN input group with its fields and
 * save button. The layout declares no variables.
 */
public abstract class FragmentSettingsPinBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final android.widget.TextView clickOverlay;

  @NonNull
  public final SwitchMaterial controlSwitch;

  @NonNull
  public final android.widget.LinearLayout group;

  @NonNull
  public final android.widget.Spinner timeoutSpinner;

  @NonNull
  public final android.widget.LinearLayout pinInputGroup;

  @NonNull
  public final TextInputEditText pinEditText;

  /**
   * pinConfirmation is a TextInputLayout, not an edit text; entered text belongs to
   * pinConfirmationEditText.
   */
  @NonNull
  public final TextInputLayout pinConfirmation;

  @NonNull
  public final TextInputEditText pinConfirmationEditText;

  @NonNull
  public final MaterialButton pinActivation;

  /**
   * Each argument is stored as given, with no check, so the caller's argument order must match the
   * field each view is meant for.
   */
  protected FragmentSettingsPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar, android.widget.TextView clickOverlay, SwitchMaterial controlSwitch, android.widget.LinearLayout group, android.widget.Spinner timeoutSpinner, android.widget.LinearLayout pinInputGroup, TextInputEditText pinEditText, TextInputLayout pinConfirmation, TextInputEditText pinConfirmationEditText, MaterialButton pinActivation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.clickOverlay = clickOverlay;
    this.controlSwitch = controlSwitch;
    this.group = group;
    this.timeoutSpinner = timeoutSpinner;
    this.pinInputGroup = pinInputGroup;
    this.pinEditText = pinEditText;
    this.pinConfirmation = pinConfirmation;
    this.pinConfirmationEditText = pinConfirmationEditText;
    this.pinActivation = pinActivation;
  }
}
