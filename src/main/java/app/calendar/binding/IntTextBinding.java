/*
 * Exposes one text view and a bindable Integer value; the Impl subclass stores the value but binds
 * nothing to the view.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IntTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  protected Integer value;

  /**
   * The subclass passes in the root text view as the label.
   */
  protected IntTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
