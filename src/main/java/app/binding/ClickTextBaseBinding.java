/*
 * Abstract base holding a bindable click listener and two views, a TextView and a content View,
 * which the constructor stores as given. No binding logic lives here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickTextBaseBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener clickListener;
  @NonNull
  public final View contentView;
  @NonNull
  public final TextView textView;

  protected ClickTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView2, View contentView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView2;
    this.contentView = contentView2;
  }
}
