/*
 * Keeps the disclaimer layout's overlay view and switch as final fields that the constructor sets
 * once; because the class is abstract, instances come from a concrete subclass.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the onboarding layout fragment_disclaimer; the layout declares no variables.
 */
public abstract class DisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View disclaimerClickOverlay;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat disclaimerControlSwitch;

  /**
   * The views follow the three ViewDataBinding arguments in field order: the overlay first, then
   * the switch.
   */
  protected DisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View disclaimerClickOverlay,
      androidx.appcompat.widget.SwitchCompat disclaimerControlSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerClickOverlay = disclaimerClickOverlay;
    this.disclaimerControlSwitch = disclaimerControlSwitch;
  }
}
