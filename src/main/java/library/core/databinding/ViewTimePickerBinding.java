package library.core.databinding;

import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_time_picker: a FrameLayout around one TimePicker. It declares no variables.
 */
public abstract class ViewTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final TimePicker timePicker;

  protected ViewTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timePicker = timePicker;
  }
}
