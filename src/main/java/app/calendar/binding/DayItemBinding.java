/*
 * Base type for a day row: four views fixed by the constructor, plus two protected bindable
 * fields, a skipped event and a click listener.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import feature.calendar.EventModel;

public abstract class DayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView countLabel;

  /**
   * Stays null until assigned, since the constructor takes only views and the local field count.
   */
  @Bindable
  protected EventModel.SubstitutionEventModel.SkippedSubstitutionEventModel mItem;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected DayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayLabel, ImageView markerIcon, View divider, TextView countLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayLabel = dayLabel;
    this.markerIcon = markerIcon;
    this.divider = divider;
    this.countLabel = countLabel;
  }
}
