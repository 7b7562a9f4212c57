/*
 * Holds one public int constant, which is assigned a fixed value once when the class loads.
 */
package feature.changelog;

public final class ChangelogStyles {
    public static final int themeStyle;

    static {
        themeStyle = 2132017709;
    }
}
