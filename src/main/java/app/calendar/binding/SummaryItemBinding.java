/*
 * Base type for a consumption summary row: four views fixed at construction and two bindable
 * fields, the consumption event and a click listener, written by SummaryItemBindingImpl's setters.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import feature.calendar.EventModel;

public abstract class SummaryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView captionView;

  @Bindable
  protected EventModel.ConsumptionEventModel mItem;

  /**
   * Attached to the row's root container rather than to one of these four views.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, View dividerView, TextView valueView, TextView captionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.valueView = valueView;
    this.captionView = captionView;
  }
}
