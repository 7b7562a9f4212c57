/*
 * Holds a fixed integer resource id constant referenced elsewhere.
 */
package app.resources;

public final class ResourceIds {

    public static final int basicFunctions = 2131230826;
}
