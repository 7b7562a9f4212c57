package app.calendar.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the empty spacer row at the end of the day list. It has no views and no variables.
 */
public abstract class CalendarCountBinding extends ViewDataBinding {
  protected CalendarCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
