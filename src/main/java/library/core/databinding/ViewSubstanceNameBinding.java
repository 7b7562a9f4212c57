package library.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_substance_name: a FrameLayout around one TextView. It declares no variables.
 */
public abstract class ViewSubstanceNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  protected ViewSubstanceNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }
}
