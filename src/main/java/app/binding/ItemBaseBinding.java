/*
 * Abstract base for a row binding with a bindable click listener named Listener and a
 * ConsumptionEntry item. The constructor stores the given View and TextView, taking the View
 * first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.ConsumptionEntry;

public abstract class ItemBaseBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener Listener;
  @Bindable
  protected ConsumptionEntry mItem;
  @NonNull
  public final TextView textView;
  @NonNull
  public final View view;

  protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View view2, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view2;
    this.textView = textView2;
  }
}
