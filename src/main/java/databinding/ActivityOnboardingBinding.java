/*
 * Holds the onboarding activity's slider image, fragment container and continue button as final,
 * non-null fields, assigned once by the constructor of this abstract class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the onboarding layout activity_onboarding; the layout declares no variables.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView slider;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton continueButton;

  /**
   * The three views follow the ViewDataBinding arguments in field order: slider, then
   * fragmentContainer, then continueButton.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView slider,
      android.widget.FrameLayout fragmentContainer,
      com.google.android.material.button.MaterialButton continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slider = slider;
    this.fragmentContainer = fragmentContainer;
    this.continueButton = continueButton;
  }
}
