/*
 * Base type for an event row, holding four views and two bindable fields, an extra event and a
 * click listener. EventItemBindingImpl casts the views from its mapped array and writes the fields
 * through its setters.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import feature.calendar.EventModel;

public abstract class EventItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  /**
   * Starts null; EventItemBindingImpl then binds null texts and a time of 0.
   */
  @Bindable
  protected EventModel.SubstitutionEventModel.ExtraSubstitutionEventModel mItem;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected EventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView icon, View divider, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.divider = divider;
    this.subtitle = subtitle;
  }
}
