/*
 * Abstract data-binding base for a trigger list row with a divider, a name text and a remove
 * button, all exposed as final fields. It holds two bindable variables: the trigger entity and the
 * remove button's click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import library.data.entity.craving.TriggerEntity;

public abstract class TriggerItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button removeButton;

  /**
   * May be null; the subclass then shows a null name.
   */
  @Bindable
  protected TriggerEntity trigger;

  /**
   * The subclass attaches this to the remove button, including when it is null.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected TriggerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView nameText, Button removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.nameText = nameText;
    this.removeButton = removeButton;
  }
}
