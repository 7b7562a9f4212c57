/*
 * Names the layout resources of the onboarding screens, read from the onboarding module's R, so
 * callers can inflate them without importing that R.
 */
package feature.onboarding;

import onboarding.R;

/**
 * Layout ids of the onboarding screens.
 */
public final class OnboardingLayouts {
  public static final int activityOnboarding = R.layout.activity_onboarding;
  public static final int fragmentDisclaimer = R.layout.fragment_disclaimer;
  public static final int fragmentIntro = R.layout.fragment_intro;
  public static final int fragmentOnboardingInfo = R.layout.fragment_onboarding_info;
  public static final int fragmentPinSetup = R.layout.fragment_pin_setup;
  public static final int layoutConsent = R.layout.layout_consent;
}
