/*
 * Declares the text input layout and its edit field for the intake input layout as public final
 * fields, set once by a subclass constructor. The static inflate methods resolve the layout id
 * through LayoutIds and hand it to ViewDataBinding.inflateInternal. Callers read and write the two
 * views directly.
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
 * Base of the view_holder_intake_input binding; AmountInputView inflates it into itself.
 */
public abstract class AbstractTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout nameLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText nameInput;

  protected AbstractTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputLayout nameLayout, com.google.android.material.textfield.TextInputEditText nameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
  }

  @NonNull
  public static AbstractTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Which concrete binding is built depends on the mapper for this layout id; it is returned
    // typed as this class.
    return ViewDataBinding.<AbstractTextFieldBinding>inflateInternal(inflater, LayoutIds.VIEW_HOLDER_INTAKE_INPUT, root, attachToRoot, component);
  }
}
