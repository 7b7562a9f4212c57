/*
 * Base for a button binding that holds one bindable click listener, which ClickButtonBinding sets
 * and applies.
 */
package app.databinding.mood;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickButtonBaseBinding extends ViewDataBinding {

  @Bindable
  protected View.OnClickListener clickListener;

  protected ClickButtonBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
