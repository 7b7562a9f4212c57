/*
 * Holds the views of a taken-substitution row, plus its bindable item and click listener, for a
 * subclass to fill. The constructor only stores the views it is given; the subclass decides which
 * slots they come from.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import feature.calendar.EventModel;

/**
 * Views of a taken-substitution row, with the item and its click listener held as bindable state
 * for a subclass to bind.
 */
public abstract class CalendarDayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  /**
   * Written by setItem in CalendarDayItemBindingImpl, which skips the text update while this is
   * null.
   */
  @Bindable
  protected EventModel.SubstitutionEventModel.TakenSubstitutionEventModel mItem;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected CalendarDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView detailView, TextView captionView, ImageView icon, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.detailView = detailView;
    this.captionView = captionView;
    this.icon = icon;
    this.divider = divider;
  }
}
