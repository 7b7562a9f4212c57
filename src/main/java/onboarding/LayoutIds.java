/*
 * Gives the onboarding layout resources fixed names as static fields taken from R.layout.
 */
package onboarding;

/**
 * Layout ids of the onboarding steps.
 */
public final class LayoutIds {
  public static final int fragmentIntro = R.layout.fragment_intro;
  public static final int fragmentDisclaimer = R.layout.fragment_disclaimer;
  public static final int fragmentPinSetup = R.layout.fragment_pin_setup;
  public static final int layoutConsent = R.layout.layout_consent;
}
