/*
 * Declares a label, a divider and a bindable click listener; ClickConstraintBinding extends it and
 * stores the listener there.
 */
package app.databinding.mood;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextDividerBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * ClickConstraintBinding passes its mapped slots 1 and 2 as the label and the divider.
   */
  protected TextDividerBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView label,
      View divider) {
    super(bindingComponent, root, localFieldCount);
    this.label = label;
    this.divider = divider;
  }
}
