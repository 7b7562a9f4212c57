/*
 * Holds a title and two material buttons plus two bindable click listeners. The Impl subclass
 * assigns each listener to its button on rebind, while the title is only exposed as a field and
 * receives no bound value.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @Bindable
  protected View.OnClickListener primaryClickListener;

  @Bindable
  protected View.OnClickListener secondaryClickListener;

  /**
   * The subclass passes in the views cast from its mapBindings array.
   */
  protected DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, MaterialButton primaryButton, MaterialButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
