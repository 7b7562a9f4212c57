/*
 * Static names for onboarding string resources: the crashreport texts, title to button, and the
 * PIN mismatch message.
 */
package onboarding;

/**
 * String ids of the onboarding steps.
 */
public final class StringIds {
  public static final int crashreportTitle = R.string.onboarding_crashreport_title;
  public static final int crashreportSubtitle = R.string.onboarding_crashreport_subtitle;
  public static final int crashreportBody = R.string.onboarding_crashreport_body;
  public static final int crashreportLinkLabel = R.string.onboarding_crashreport_link_label;
  public static final int crashreportLinkText = R.string.onboarding_crashreport_link_text;
  public static final int crashreportButton = R.string.onboarding_crashreport_button;
  public static final int pinMismatch = R.string.pin_mismatch_message;
}
