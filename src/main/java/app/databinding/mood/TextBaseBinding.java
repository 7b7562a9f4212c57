/*
 * Declares a label, a divider and a bindable String text; TextBinding fills the views and writes
 * the text into the label.
 */
package app.databinding.mood;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  /**
   * Passed to the label unchanged, null included.
   */
  @Bindable
  protected String text;

  protected TextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView label,
      View divider) {
    super(bindingComponent, root, localFieldCount);
    this.label = label;
    this.divider = divider;
  }
}
