package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base with one bindable boxed count; a null count is allowed.
 */
public abstract class CountBinding extends ViewDataBinding {
  @Bindable
  protected Integer count;

  protected CountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
