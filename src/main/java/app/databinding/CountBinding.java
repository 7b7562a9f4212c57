package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base with one bindable boxed errorText, a string resource id; a null errorText is allowed.
 */
public abstract class CountBinding extends ViewDataBinding {
  @Bindable
  protected Integer errorText;

  protected CountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
