/*
 * Screens of the onboarding flow in the order OnboardingViewModel walks them: welcome, disclaimer,
 * crash reports, two info pages, PIN setup and finish.
 */
package feature.onboarding

import androidx.annotation.StringRes

internal sealed class OnboardingStep {
    object WelcomeStep : OnboardingStep()
    object DisclaimerStep : OnboardingStep()
    object CrashReportStep : OnboardingStep()
    /**
     * Info steps carry title and text string resources, defaulting to fixed ones.
     */
    data class WhyDiaryInfo(
        @StringRes val infoTitleRes: Int = R.string.why_diary_title,
        @StringRes val infoTextRes: Int = R.string.why_diary_text
    ) : OnboardingStep()

    data class WhatDiaryInfo(
        @StringRes val infoTitleRes: Int = R.string.what_diary_title,
        @StringRes val infoTextRes: Int = R.string.what_diary_text
    ) : OnboardingStep()

    object PinSetupStep : OnboardingStep()
    object FinishStep : OnboardingStep()
}
