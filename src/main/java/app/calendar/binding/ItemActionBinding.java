/*
 * Holds the label, action button and divider of one objective item row, plus the bound item and
 * two click listeners. All three bound values start null until the subclass setters fill them.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import feature.calendar.EventModel;

public abstract class ItemActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View divider;

  /**
   * Applied to actionButton, while rootClickListener is applied to the row's root layout.
   */
  @Bindable
  protected android.view.View.OnClickListener buttonClickListener;

  @Bindable
  protected EventModel.ObjectiveEventModel item;

  @Bindable
  protected android.view.View.OnClickListener rootClickListener;

  protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, MaterialButton actionButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.actionButton = actionButton;
    this.divider = divider;
  }
}
