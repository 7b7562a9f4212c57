/*
 * Checks an entered PIN against AppSettings.pin and reports the outcome as a one-shot Event on
 * LiveData. On a match it runs appSettingsDataStore.deactivatePinOnce and emits PinCorrectEvent
 * only when that stream emits. On a mismatch it emits PinIncorrectEvent at once. Subscriptions are
 * disposed in onCleared.
 */
package de.velrato.checkpoints.preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import library.core.preferences.AppSettings
import library.core.util.Event
import library.core.util.triggerEvent
import library.data.store.base.AppSettingsDataStore

class PinConfirmationViewModel(private val appSettingsDataStore: AppSettingsDataStore) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    /**
     * Wrapped in Event, so a view that observes again does not handle the last outcome twice.
     */
    private val _pinConfirmationEvent = MutableLiveData<Event<PinConfirmationEvent>>()
    val pinConfirmationEvent: LiveData<Event<PinConfirmationEvent>>
        get() = _pinConfirmationEvent

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun onDeactivatePinClicked(pin : CharSequence) {
        if (pin.toString() == AppSettings.pin)
            appSettingsDataStore.deactivatePinOnce()
                .subscribe {
                    _pinConfirmationEvent.triggerEvent(PinConfirmationEvent.PinCorrectEvent)
                }
                .addTo(compositeDisposable)
        else
            _pinConfirmationEvent.triggerEvent(PinConfirmationEvent.PinIncorrectEvent)

    }

}
