/*
 * Abstract data-binding base that exposes an action view and a title text, with a bindable
 * TriggerModel and a click listener held as protected fields for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.craving.TriggerModel;

public abstract class ModelBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected TriggerModel viewModel;

  @Bindable
  protected View.OnClickListener clickListener;

  protected ModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.titleText = titleText;
  }
}
