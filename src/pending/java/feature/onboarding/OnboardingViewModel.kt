/*
 * Drives the onboarding flow by publishing the current step, settings, PIN-match state and dialog
 * requests as LiveData, and taking toggles, PIN edits and continue clicks back. Each continue
 * click moves the step one place along a fixed sequence. At the disclaimer and PIN steps an unmet
 * condition raises a dialog instead. Toggles write straight into the shared AppSettings object,
 * while crash reporting, the PIN and the finished flag are committed only at the end.
 */
package feature.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import feature.onboarding.DialogState.DisclaimerDialogState
import feature.onboarding.DialogState.EmptyPinDialogState
import feature.onboarding.DialogState.PinMismatchDialogState
import feature.onboarding.OnboardingStep.CrashReportStep
import feature.onboarding.OnboardingStep.DisclaimerStep
import feature.onboarding.OnboardingStep.FinishStep
import feature.onboarding.OnboardingStep.PinSetupStep
import feature.onboarding.OnboardingStep.WelcomeStep
import feature.onboarding.OnboardingStep.WhatDiaryInfo
import feature.onboarding.OnboardingStep.WhyDiaryInfo
import library.core.crashlytics.CrashReportingToggle
import library.core.preferences.AppSettings
import library.core.util.Event

internal class OnboardingViewModel(
    private val crashreportingProvider: CrashReportingToggle
) : ViewModel() {

    /**
     * Always holds the AppSettings singleton itself; republishing it is what tells observers a
     * setting changed.
     */
    private val settings = MutableLiveData<AppSettings>()
    private val step = MutableLiveData<OnboardingStep>()
    private val state = MutableLiveData<Event<DialogState>>()
    private val passwordsMatch = MutableLiveData<Boolean>()
    private val pinText = MutableLiveData<CharSequence>()

    fun getSettings(): LiveData<AppSettings> = settings
    fun getStep(): LiveData<OnboardingStep> = step
    fun getState(): LiveData<Event<DialogState>> = state
    fun getPasswordsMatch(): LiveData<Boolean> = passwordsMatch
    private fun getPinText(): LiveData<CharSequence> = pinText

    init {
        settings.value = AppSettings
        step.value = WelcomeStep
        passwordsMatch.value = true
    }

    fun togglePinEnabled() {
        // apply returns the same object, and LiveData notifies on every set, so observers rerun
        // even though the reference is unchanged.
        settings.value = AppSettings.apply {
            setPinLockActivated(!AppSettings.pinLockActivated)
        }
    }

    fun toggleCrashReporting() {
        settings.value = AppSettings.apply {
            setCrashreportsActivated(!AppSettings.crashreportsActivated)
        }
    }

    fun toggleDisclaimerAccepted() {
        settings.value = AppSettings.apply {
            setDisclaimerAccepted(!AppSettings.disclaimerAccepted)
        }
    }

    fun updatePin(original: CharSequence, confirmation: CharSequence) {
        // Compared as strings because CharSequence implementations, such as an Editable, need not
        // compare equal by content.
        passwordsMatch.value = original.toString() == confirmation.toString()
        pinText.value = original
    }

    fun selectOption(selectedIndex: Int) {
        // The index is zero-based, so the first option (0) stores a 1 minute timeout.
        AppSettings.setPinTimeoutInMinutes(selectedIndex + 1)
    }

    fun onContinueClicked() {
        // A null step or FinishStep matches no branch, so the click does nothing there.
        when (step.value) {
            is WelcomeStep -> step.value = DisclaimerStep
            is DisclaimerStep -> proceedFromDisclaimer()
            is CrashReportStep -> step.value = WhyDiaryInfo()
            is WhyDiaryInfo -> step.value = WhatDiaryInfo()
            is WhatDiaryInfo -> step.value = PinSetupStep
            is PinSetupStep -> validatePinStep()
        }
    }

    private fun validatePinStep() {
        if (AppSettings.pinLockActivated) {
            when {
                // Empty is checked before mismatch, so a blank first entry shows the empty-PIN
                // dialog even if the confirmation differs.
                getPinText().value.isNullOrEmpty() -> state.value = Event(EmptyPinDialogState)
                passwordsMatch.value?.not() == true -> state.value = Event(PinMismatchDialogState)
                else -> finishOnboarding()
            }
        } else finishOnboarding()
    }

    private fun finishOnboarding() {
        with(AppSettings) {
            // This is the only place the provider is enabled; the toggle alone just flips the
            // setting.
            if (crashreportsActivated) {
                crashreportingProvider.enable()
            }
            if (pinLockActivated) {
                setPin(getPinText().value.toString())
            }
            // Settings are written before the step becomes FinishStep, so observers reacting to it
            // see the flow marked finished.
            setOnboardingFinished(true)
        }
        step.value = FinishStep
    }

    private fun proceedFromDisclaimer() {
        if (AppSettings.disclaimerAccepted) step.value = CrashReportStep
        else state.value = Event(DisclaimerDialogState)
    }
}
