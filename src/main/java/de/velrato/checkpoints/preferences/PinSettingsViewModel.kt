/*
 * Holds the state of the PIN lock settings screen and writes the user's choices to AppSettings. A
 * BehaviorSubject carries the switch state the user has requested; it is seeded from the stored
 * setting and overwritten whenever the stored lock state emits. Its value sets the visibility of
 * the timeout spinner group and, compared with the stored state, the visibility of the PIN input
 * area. PIN text, the match flag and the spinner value are kept in LiveData, while dialogs,
 * navigation and the saved-PIN notice are sent as Event values. The Rx subscriptions stay in
 * compositeDisposable until onCleared.
 */
package de.velrato.checkpoints.preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import library.core.preferences.AppSettings
import library.core.util.Event
import library.core.util.triggerEvent
import library.data.store.base.AppSettingsDataStore
import timber.log.Timber

class PinSettingsViewModel(
    private val appSettingsDataStore: AppSettingsDataStore,
    private val appSettings: AppSettings
) : ViewModel() {

    /**
     * Holds every subscription made in init, so onCleared can end them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Navigation
     */
    private val _navigationEvent = MutableLiveData<Event<NavDirections>>()
    val navigationEvent: LiveData<Event<NavDirections>>
        get() = _navigationEvent

    /**
     * PIN Events
     */
    private val _pinSetEvent = MutableLiveData<Event<Boolean>>()
    val pinSetEvent: LiveData<Event<Boolean>>
        get() = _pinSetEvent

    /**
     * PIN Input Area
     */
    /* Pin Input Area Visibility */
    private val _pinInputVisibility = MutableLiveData(true)
    val pinInputVisibility: LiveData<Boolean>
        get() = _pinInputVisibility

    /* Current user input */
    private val _pinInput = MutableLiveData<CharSequence>()
    private val pinInput: LiveData<CharSequence>
        get() = _pinInput

    /**
     * Input Validation
     */
    /* Matching of entered password and confirmation */
    private val _pinAndConfirmationEqual = MutableLiveData(true)
    val pinAndConfirmationEqual: LiveData<Boolean>
        get() = _pinAndConfirmationEqual

    /**
     * Timeout Spinner
     */
    /* Selected value of spinner */
    private val _spinnerTimeoutValue = MutableLiveData<Int>()
    val spinnerTimeoutValue: LiveData<Int>
        get() = _spinnerTimeoutValue

    /**
     * Dialogs
     */
    private val _dialogState = MutableLiveData<Event<PinSettingsDialogState>>()
    val dialogState: LiveData<Event<PinSettingsDialogState>>
        get() = _dialogState


    private val _showTimeoutSpinner = MutableLiveData<Boolean>()
    /**
     * The requested switch state, which is not yet saved; as a BehaviorSubject it replays its
     * latest value to each new subscriber.
     */
    private val temporaryPinSwitch: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val switchActiveAndSpinnerVisible: LiveData<Boolean>
        get() = _showTimeoutSpinner

    init {
        /* Init Spinner with stored timeout-multiplier */
        _spinnerTimeoutValue.value = AppSettings.pinTimeoutAsMultiplier

        /* Init protection-ON/OFF-value */
        temporaryPinSwitch.onNext(appSettings.pinLockActivated)

        /* Create observer to keep #pinLockActive and pinTimeoutSpinner in sync */
        appSettingsDataStore.isPinLockActiveOnceAndStream()
            .subscribe { }
            .addTo(compositeDisposable)

        // Pairs the stored lock state with the requested one; each stored emission also overwrites
        // the request, so a change in storage resets the switch.
        Flowables
            .combineLatest(
                appSettingsDataStore.isPinLockActiveOnceAndStream()
                    .doOnNext {
                        temporaryPinSwitch.onNext(it)
                    },
                temporaryPinSwitch.toFlowable(BackpressureStrategy.LATEST)
            )
            .map {
                // True when stored and requested states agree, so the input area shows only while
                // they differ: stored off and switch on gives xor true, mapped to false, so
                // visibility is true.
                !(it.first xor it.second)
            }
            .subscribe(
                {
                    _pinInputVisibility.value = !it
                },
                {
                    Timber.e(it)
                }
            )
            .addTo(compositeDisposable)

        temporaryPinSwitch.subscribe {
            _showTimeoutSpinner.value = it
        }.addTo(compositeDisposable)
    }

    /**
     * While the lock is active, any tap on the switch emits navigation to the confirmation screen
     * and leaves the requested state unchanged.
     */
    fun onActivatePinClicked(activate: Boolean) {
        when {
            AppSettings.pinLockActivated -> {
                _navigationEvent.value = Event(PinSettingsFragmentDirections.actionPinSettingsToPinConfirmation())
            }
            else -> {
                temporaryPinSwitch.onNext(activate)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the stored-state streams that would otherwise keep writing into this view model's
        // LiveData.
        compositeDisposable.dispose()
    }

    fun onPinTextChanged(original: CharSequence, confirmation: CharSequence) {
        // Compared via toString because CharSequence implementations do not define content
        // equality; only the first field is kept as the candidate PIN.
        _pinAndConfirmationEqual.value = original.toString() == confirmation.toString()
        _pinInput.value = original
    }

    fun onSaveActivationClicked() {
        when {
            // Checked before the match, so a missing PIN reports NoPinInput even when the
            // confirmation is empty too; the value stays null until the first text change arrives.
            pinInput.value.isNullOrEmpty() -> {
                _dialogState.value = Event(PinSettingsDialogState.NoPinInput)
            }
            pinAndConfirmationEqual.value == false -> {
                _dialogState.value = Event(PinSettingsDialogState.PinNotSame)
            }
            else -> {
                appSettings.pinLockActivated = true
                // The empty check above ensures the value is not null here, so the template never
                // produces the text null.
                appSettings.pin = "${_pinInput.value}"
                _pinSetEvent.triggerEvent(true)
            }
        }
    }

    fun onTimeoutSpinnerSelected(position: Int) {
        // Position 0 maps to timeout 1; the stored multiplier is read back, so the spinner shows
        // whatever AppSettings actually kept.
        AppSettings.setPinTimeout(position + 1)
        _spinnerTimeoutValue.value = AppSettings.pinTimeoutAsMultiplier
    }

}
