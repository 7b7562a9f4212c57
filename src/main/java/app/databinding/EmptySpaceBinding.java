/*
 * Abstract data-binding base declaring no views or bindable variables; SpaceBindingImpl extends
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptySpaceBinding extends ViewDataBinding {
  protected EmptySpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
