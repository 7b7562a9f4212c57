/*
 * Declares the two text inputs and the second input's layout for the amount input layout as public
 * final fields, which a subclass constructor fills from the views it found. The static inflate
 * methods resolve the layout id through LayoutIds and pass it to ViewDataBinding.inflateInternal.
 * The class adds no variables, so callers use the three views directly.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.intake.LayoutIds;

/**
 * Base of the view_substitution_amount_input binding; AmountUnitInputView inflates it into itself.
 */
public abstract class AbstractTwoFieldFormBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText firstInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout secondLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText secondInput;

  /**
   * The three views are assigned once here and never replaced.
   */
  protected AbstractTwoFieldFormBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText firstInput, com.google.android.material.textfield.TextInputLayout secondLayout, com.google.android.material.textfield.TextInputEditText secondInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondLayout = secondLayout;
    this.secondInput = secondInput;
  }

  @NonNull
  public static AbstractTwoFieldFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractTwoFieldFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The mapper builds the concrete binding for this layout id; the result is typed as this
    // class.
    return ViewDataBinding.<AbstractTwoFieldFormBinding>inflateInternal(inflater, LayoutIds.VIEW_SUBSTITUTION_AMOUNT_INPUT, root, attachToRoot, component);
  }
}
