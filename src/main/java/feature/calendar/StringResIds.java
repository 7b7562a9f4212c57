/*
 * Holds one fixed integer constant, value, for other code.
 */
package feature.calendar;

public final class StringResIds {
    public static final int value = 2131623942;
}
