/*
 * Typed handle for a layout whose bound view is a plain View exposed as divider. It has no static
 * inflate methods, so instances come only from a subclass constructor.
 */
package library.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CoreViewDividerHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  protected CoreViewDividerHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }
}
