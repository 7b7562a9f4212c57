package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import feature.calendar.EventModel;

/**
 * Views of a craving row, with the craving item and its click listener held as bindable state for
 * a subclass to bind.
 */
public abstract class CalendarEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView triggerList;

  @NonNull
  public final View separator;

  @Bindable
  protected EventModel.CravingEventModel mItem;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected CalendarEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView timestamp, TextView triggerList, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.timestamp = timestamp;
    this.triggerList = triggerList;
    this.separator = separator;
  }
}
