/*
 * Abstract data-binding base for a layout with a label text and a divider, both exposed as final
 * fields. It declares no bindable variables itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextChipBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  protected TextChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.divider = divider;
  }
}
