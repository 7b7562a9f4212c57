package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the bindable errorText, a string resource id. Subclasses decide how it is shown.
 */
public abstract class CountBaseBinding extends ViewDataBinding {
  @Bindable
  protected Integer errorText;

  protected CountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
