/*
 * Abstract data-binding base for a date and time row. It exposes the texts, icons and click
 * targets of both halves, and holds a bindable boxed timestamp and two click listeners that
 * DateTimeBindingImpl applies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DateTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View primaryView;

  @NonNull
  public final View endView;

  @NonNull
  public final View secondaryView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @Bindable
  protected Long timestamp;

  @Bindable
  protected View.OnClickListener primaryClickListener;

  @Bindable
  protected View.OnClickListener secondaryClickListener;

  /**
   * Parameters arrive in a different order than the fields are declared. DateTimeBindingImpl
   * passes each one from a fixed slot of its bindings array, so both lists must change together.
   */
  protected DateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView startText, View primaryView, ImageView startIcon, TextView dateText, View endView,
      TextView endText, View secondaryView, ImageView endIcon, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startText = startText;
    this.primaryView = primaryView;
    this.startIcon = startIcon;
    this.dateText = dateText;
    this.endView = endView;
    this.endText = endText;
    this.secondaryView = secondaryView;
    this.endIcon = endIcon;
    this.timeText = timeText;
  }
}
