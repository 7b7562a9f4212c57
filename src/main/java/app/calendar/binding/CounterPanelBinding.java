/*
 * Declares the four views of a counter panel and three bound values that the subclass applies to
 * them. The constructor stores the views once, and the values stay null until a setter assigns
 * them.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Same views and values as the counter row: container, countText, separator and actionView, bound
 * from label, hidden and enabled.
 */
public abstract class CounterPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View separator;

  @NonNull
  public final View actionView;

  /**
   * Boxed, so null stands for a value that was never set; the subclass unboxes null to 0 or false.
   */
  @Bindable
  protected Integer label;

  @Bindable
  protected Boolean hidden;

  @Bindable
  protected Boolean enabled;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected CounterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView countText, View separator, View actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countText = countText;
    this.separator = separator;
    this.actionView = actionView;
  }
}
