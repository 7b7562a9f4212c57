/*
 * Drives the onboarding flow. onNext moves the step through Start, Intro, Disclaimer,
 * WhyDiaryInfo, WhatDiaryInfo and PinSetup to Done. It stops and emits a one-shot dialog event
 * instead when the disclaimer is not accepted, or when the PIN entry is empty or unconfirmed. The
 * toggle methods flip flags on the shared AppSettings object and republish it so observers
 * refresh. onPinTextChanged must be fed the PIN fields before onNext on the PIN step, because
 * validation and storage read the match flag and the last original text it records.
 */
package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import library.core.development.tools.provider.CrashreportingProvider
import library.core.preferences.AppSettings
import library.core.util.Event
import onboarding.DialogState.DisclaimerDialog
import onboarding.DialogState.PinEmptyDialog
import onboarding.DialogState.PinMismatchDialog
import onboarding.OnboardingStep.DisclaimerStep
import onboarding.OnboardingStep.DoneStep
import onboarding.OnboardingStep.IntroStep
import onboarding.OnboardingStep.PinSetupStep
import onboarding.OnboardingStep.StartStep
import onboarding.OnboardingStep.WhatDiaryInfo
import onboarding.OnboardingStep.WhyDiaryInfo

class OnboardingViewModel(private val crashreportingProvider: CrashreportingProvider) : ViewModel() {

    private val settingsState: MutableLiveData<AppSettings> = MutableLiveData()
    fun getSettings(): LiveData<AppSettings> = settingsState

    private val stepState = MutableLiveData<OnboardingStep>()
    fun getStep(): LiveData<OnboardingStep> = stepState

    private val dialogEvents = MutableLiveData<Event<DialogState>>()
    val dialogState: LiveData<Event<DialogState>> = dialogEvents

    /**
     * Starts true so that no mismatch is reported before the user types anything.
     */
    private val pinsMatch = MutableLiveData(true)
    val pinAndConfirmationEqual: LiveData<Boolean> = pinsMatch

    private val pinInput = MutableLiveData<CharSequence>()

    init {
        settingsState.value = AppSettings
        stepState.value = StartStep
    }

    fun togglePinLock() {
        AppSettings.apply {
            pinLockActivated = !pinLockActivated
            // Reassigning the same object still notifies observers, so the view sees the flipped
            // flag.
            settingsState.value = this
        }
    }

    fun toggleCrashreports() {
        AppSettings.apply {
            crashreportsActivated = !crashreportsActivated
            settingsState.value = this
        }
    }

    fun toggleDisclaimer() {
        AppSettings.apply {
            disclaimerAccepted = !disclaimerAccepted
            settingsState.value = this
        }
    }

    fun onNext() {
        // A null or DoneStep value falls to else, so extra taps after finishing change nothing.
        when (stepState.value) {
            is StartStep -> stepState.value = OnboardingStep.IntroStep
            is IntroStep -> advanceToDisclaimer()
            is DisclaimerStep -> stepState.value = WhyDiaryInfo()
            is WhyDiaryInfo -> stepState.value = WhatDiaryInfo()
            is WhatDiaryInfo -> stepState.value = PinSetupStep
            is PinSetupStep -> validatePin()
            else -> Unit
        }
    }

    fun onPinTextChanged(original: CharSequence, confirmation: CharSequence) {
        pinsMatch.value = original.toString() == confirmation.toString()
        pinInput.value = original
    }

    /**
     * Intro only advances once the disclaimer is accepted; otherwise the dialog event is sent and
     * the step stays Intro.
     */
    private fun advanceToDisclaimer() {
        if (AppSettings.disclaimerAccepted) {
            stepState.value = DisclaimerStep
        } else {
            dialogEvents.value = Event(DisclaimerDialog)
        }
    }

    private fun validatePin() {
        AppSettings.apply {
            // With PIN lock off, both checks are skipped and onboarding finishes straight away.
            if (pinLockActivated) {
                if (pinInput.value.isNullOrEmpty()) {
                    dialogEvents.value = Event(PinEmptyDialog)
                    return
                }
                if (pinsMatch.value == false) {
                    dialogEvents.value = Event(PinMismatchDialog)
                    return
                }
            }
            finishOnboarding()
        }
    }

    private fun finishOnboarding() {
        AppSettings.apply {
            if (crashreportsActivated) {
                crashreportingProvider.enableCrashreporting()
            }

            if (pinLockActivated) {
                // Stores the text last passed to onPinTextChanged, which validatePin has already
                // checked is non-empty and confirmed.
                pin = pinInput.value.toString()
            }

            onboardingFinished = true
            stepState.value = DoneStep
        }
    }

    fun onTimeoutSpinnerSelected(position: Int) {
        // Spinner positions are zero-based, so position 0 is stored as timeout value 1.
        AppSettings.setPinTimeout(position + 1)
    }
}
