/*
 * Holds two fixed integer drawable resource identifiers as public constants.
 */
package feature.mood;

public final class DrawableIds {
  public static final int firstDrawable = 2131230907;

  public static final int secondDrawable = 2131230934;
}
