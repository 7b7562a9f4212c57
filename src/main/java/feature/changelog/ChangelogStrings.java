/*
 * Declares four public int constants and assigns each a fixed value once, in the static
 * initializer that runs when the class loads.
 */
package feature.changelog;

public final class ChangelogStrings {
    public static final int firstString;

    public static final int secondString;

    public static final int thirdString;

    public static final int fourthString;

    static {
        firstString = 2131951725;
        secondString = 2131951726;
        thirdString = 2131951727;
        fourthString = 2131951728;
    }
}
