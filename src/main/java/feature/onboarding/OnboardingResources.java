/*
 * Exposes one int constant, LAYOUT_RESOURCE, assigned in a static initializer.
 */
package feature.onboarding;

public final class OnboardingResources {

    public static final int LAYOUT_RESOURCE;

    static {
        LAYOUT_RESOURCE = 2131427352;
    }
}
