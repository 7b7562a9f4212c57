/*
 * Abstract base for a form with two Material text inputs, each a TextInputLayout wrapping a
 * TextInputEditText, which the constructor stores as given. Its static inflate methods inflate the
 * view_input_form layout through ViewDataBinding.inflateInternal and cast the result to this type.
 * The shorter overload supplies DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import feature.consumption.LayoutIds;

public abstract class TextInputFormBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText firstInput;
  @NonNull
  public final TextInputLayout firstLayout;
  @NonNull
  public final TextInputEditText secondInput;
  @NonNull
  public final TextInputLayout secondLayout;

  protected TextInputFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout firstLayout2, TextInputEditText firstInput2, TextInputLayout secondLayout2, TextInputEditText secondInput2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout2;
    this.firstInput = firstInput2;
    this.secondLayout = secondLayout2;
    this.secondInput = secondInput2;
  }

  @NonNull
  public static TextInputFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextInputFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type. attachToRoot decides
    // whether the new view is added to root.
    return (TextInputFormBaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.view_input_form, root, attachToRoot, component);
  }
}
