/*
 * Declares the views and bindable values of a row with a label, a divider and an action view. The
 * Impl subclass supplies the view instances through the constructor and pushes labelRes, enabled
 * and visibilityGone into them when it rebinds.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanPairLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  @NonNull
  public final View actionView;

  @Bindable
  protected Integer labelRes;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected Boolean visibilityGone;

  /**
   * Stores the view references passed in by the subclass, which casts them from the array that
   * mapBindings filled.
   */
  protected BooleanPairLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView label, View divider, View actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.label = label;
    this.divider = divider;
    this.actionView = actionView;
  }
}
