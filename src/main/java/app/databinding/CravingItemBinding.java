/*
 * Abstract data-binding base for a list row. It exposes the row's outer view, its title text and
 * its action button, and holds a bindable TriggerModel plus two click listeners that
 * CravingItemBindingImpl applies to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.craving.TriggerModel;

public abstract class CravingItemBinding extends ViewDataBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @Bindable
  protected TriggerModel viewModel;

  @Bindable
  protected View.OnClickListener primaryClickListener;

  @Bindable
  protected View.OnClickListener secondaryClickListener;

  protected CravingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, TextView titleText, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }
}
