/*
 * Declares the bindable reason item and click listener, plus the icon and title views that
 * ItemBinding fills and binds.
 */
package app.databinding.mood;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.mood.ReasonModel;

public abstract class ItemBaseBinding extends ViewDataBinding {

  @Bindable
  protected ReasonModel item;

  /**
   * Filled from slot 3, which ItemBinding maps from the MoodNavIds.divider id.
   */
  @NonNull
  public final View icon;

  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final TextView title;

  protected ItemBaseBinding(Object bindingComponent, View root, int localFieldCount, View icon,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.title = title;
  }
}
