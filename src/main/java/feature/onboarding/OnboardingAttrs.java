/*
 * Holds two int attribute constants, assigned once in a static initializer.
 */
package feature.onboarding;

public final class OnboardingAttrs {

    public static final int FIRST_ATTR;

    public static final int SECOND_ATTR;

    static {
        FIRST_ATTR = 2130771997;
        SECOND_ATTR = 2130771998;
    }

}
