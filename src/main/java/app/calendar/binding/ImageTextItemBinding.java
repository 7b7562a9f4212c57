/*
 * Declares a title, an icon and a divider view with three bindable values: an objective event
 * model and two click listeners. The Impl subclass shows the model's title and puts the root
 * listener on the root layout, while clickListener is only stored.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import feature.calendar.EventModel;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @Bindable
  protected EventModel.ObjectiveEventModel item;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected View.OnClickListener rootClickListener;

  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView icon, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.divider = divider;
  }
}
