package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one counter row and the values bound to them; the Impl subclass pushes label, hidden
 * and enabled into the views.
 */
public abstract class CounterRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View separator;

  @NonNull
  public final View actionView;

  /**
   * These are boxed so they can hold null, which binding reads as 0 or false.
   */
  @Bindable
  protected Integer label;

  @Bindable
  protected Boolean hidden;

  @Bindable
  protected Boolean enabled;

  protected CounterRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView countText, View separator, View actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countText = countText;
    this.separator = separator;
    this.actionView = actionView;
  }
}
