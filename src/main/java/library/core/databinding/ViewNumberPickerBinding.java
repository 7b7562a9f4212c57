package library.core.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_number_picker: a FrameLayout around one NumberPicker. It declares no variables.
 */
public abstract class ViewNumberPickerBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker numberPicker;

  protected ViewNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker numberPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberPicker = numberPicker;
  }
}
