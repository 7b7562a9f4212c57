package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the int-label layout. The subclass passes the bindable labelRes to the label
 * as a string resource id.
 */
public abstract class IntLabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  /**
   * Nullable; a null labelRes is unboxed to 0 before it reaches the label.
   */
  @Bindable
  protected Integer labelRes;

  protected IntLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView label, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.label = label;
    this.divider = divider;
  }
}
