/*
 * Abstract base holding one bindable click listener field; the constructor passes its arguments
 * straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickListenerBaseBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener clickListener;

  protected ClickListenerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
