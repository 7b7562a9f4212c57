/*
 * Closed set of the onboarding screens. The two info steps carry string resource ids for their
 * title and text, which default to the matching why or what resources. The other steps hold no
 * data.
 */
package onboarding

sealed class OnboardingStep {
    object StartStep : OnboardingStep()
    object IntroStep : OnboardingStep()
    object DisclaimerStep : OnboardingStep()
    data class WhyDiaryInfo(
        val infoTitleRes: Int = R.string.onboarding_why_diary_info_titl,
        val infoTextRes: Int = R.string.onboarding_why_diary_info_text
    ) : OnboardingStep()

    data class WhatDiaryInfo(
        val infoTitleRes: Int = R.string.onboarding_what_diary_info_titl,
        val infoTextRes: Int = R.string.onboarding_what_diary_info_text
    ) : OnboardingStep()

    object PinSetupStep : OnboardingStep()
    object DoneStep : OnboardingStep()
}
