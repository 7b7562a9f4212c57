/*
 * Exposes a single int constant, KEY, set to 88 in a static block.
 */
package feature.onboarding;

public class OnboardingKeys {

    public static final int KEY;

    static {
        KEY = 88;
    }

}
