/*
 * Typed handle for a layout holding a DatePicker, plus a bindable String mTrigger that subclasses
 * set. It has no inflate methods, so instances come only through a subclass constructor.
 */
package library.core.databinding;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewDatePickerBinding extends ViewDataBinding {
  @Bindable
  protected String mTrigger;

  @NonNull
  public final DatePicker datePicker;

  protected ViewDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
  }
}
