/*
 * Base class for the binding of an onboarding info screen. It exposes the title and text views as
 * final fields, which the subclass constructor sets once.
 */
package v5;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the onboarding layout fragment_onboarding_info; the layout declares no variables.
 */
public abstract class InfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView text;

  protected InfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.text = text;
  }

  @NonNull
  public static InfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component. The
    // layout id comes from OnboardingLayouts.
    return ViewDataBinding.inflateInternal(inflater, feature.onboarding.OnboardingLayouts.fragmentOnboardingInfo, null, false, DataBindingUtil.getDefaultComponent());
  }
}
