/*
 * Abstract data-binding base exposing a title text and an action view, plus a bindable click
 * listener held as a protected field that TwoViewBindingImpl's setClickListener writes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View actionView;

  @Bindable
  protected View.OnClickListener clickListener;

  protected TwoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionView = actionView;
  }
}
