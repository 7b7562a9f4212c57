/*
 * Holds one fixed integer constant, value, for other code.
 */
package feature.calendar;

public final class DimenResIds {
    public static final int value = 2131099910;
}
