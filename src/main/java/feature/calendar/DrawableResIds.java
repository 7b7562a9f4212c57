/*
 * Holds three fixed integer constants, first, second and third, for reference.
 */
package feature.calendar;

public final class DrawableResIds {
    public static final int first = 2131230874;
    public static final int second = 2131230887;
    public static final int third = 2131230930;
}
