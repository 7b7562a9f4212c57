/*
 * Abstract data-binding base holding one bindable click listener, which
 * SingleClickButtonBindingImpl sets on its button during binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleClickItemBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener clickListener;

  protected SingleClickItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
