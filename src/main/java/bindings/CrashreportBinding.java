/*
 * Holds the views of the consent layout as final, non-null fields that the constructor fills once;
 * the class is abstract, so instances come from a subclass that does the binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the onboarding layout layout_consent; the layout declares no variables.
 */
public abstract class CrashreportBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView bodyText;

  @NonNull
  public final android.widget.TextView linkLabel;

  @NonNull
  public final android.widget.TextView linkText;

  @NonNull
  public final android.view.View clickOverlay;

  /**
   * consentControlSwitch is a SwitchCompat, so code reading it works with its checked state rather
   * than its text.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat consentControlSwitch;

  @NonNull
  public final android.widget.TextView button;

  /**
   * The three leading arguments go straight to ViewDataBinding; the views follow in the same order
   * as the fields, so a caller must pass them in that order.
   */
  protected CrashreportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      android.widget.TextView subtitleText,
      android.widget.TextView bodyText,
      android.widget.TextView linkLabel,
      android.widget.TextView linkText,
      android.view.View clickOverlay,
      androidx.appcompat.widget.SwitchCompat consentControlSwitch,
      android.widget.TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.linkLabel = linkLabel;
    this.linkText = linkText;
    this.clickOverlay = clickOverlay;
    this.consentControlSwitch = consentControlSwitch;
    this.button = button;
  }
}
