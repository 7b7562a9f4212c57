/*
 * Exposes the button and text view of the button_text layout as final fields and provides static
 * inflate helpers. The three-argument inflate supplies the default binding component and delegates
 * to the four-argument form. That form inflates the layout through ViewDataBinding and returns the
 * matching binding, with attachToRoot deciding whether the new tree is added to root.
 */
package app.statistics.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;


public abstract class ButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView textView;

  /**
   * The text view and button are distinct types, so a swapped argument order would not compile
   * silently.
   */
  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.textView = textView;
  }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers who set none can ignore the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lets LayoutInflater derive the root's layout
    // params from that parent without adding the view.
    return ViewDataBinding.<ButtonTextBinding>inflateInternal(inflater, feature.statistics.R.layout.button_text, root, attachToRoot, component);
  }
}
