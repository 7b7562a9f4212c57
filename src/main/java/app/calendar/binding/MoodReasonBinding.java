/*
 * Declares the views of a mood row (a count text, a separator, a reason list and a timestamp) plus
 * a bindable mood event model and click listener. The Impl subclass fills the texts from the model
 * and puts the listener on the root layout.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import feature.calendar.EventModel;

public abstract class MoodReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView reasonList;

  @NonNull
  public final TextView timestamp;

  @Bindable
  protected EventModel.MoodEventModel moodReason;

  @Bindable
  protected View.OnClickListener clickListener;

  protected MoodReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, View separator, TextView reasonList, TextView timestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.separator = separator;
    this.reasonList = reasonList;
    this.timestamp = timestamp;
  }
}
