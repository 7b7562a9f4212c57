/*
 * Compares an entered PIN with the stored one and reports the result as one-shot LiveData events
 * for the lock screen. On a match it writes two values to the application information store and
 * emits directions to the main screen. On a mismatch it emits an error event instead.
 */
package de.velrato.checkpoints.lockscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import library.core.preferences.AppSettings
import library.core.util.Event
import library.core.util.triggerEvent
import library.data.store.base.ApplicationInformationDataStore
import timber.log.Timber

class LockScreenViewModel(
    private val appSettings: AppSettings,
    private val applicationInformationDataStore: ApplicationInformationDataStore
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _unlockEvent = MutableLiveData<Event<NavDirections>>()
    val unlockEvent: LiveData<Event<NavDirections>>
        get() = _unlockEvent

    private val _errorEvent = MutableLiveData<Event<Boolean>>()
    val errorEvent: LiveData<Event<Boolean>>
        get() = _errorEvent

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun onUnlockClicked(text: String) {
        if (appSettings.pin == text) {
            // concatWith starts the exit timestamp write only after clearing the force flag
            // completes, and the combined subscription is disposed in onCleared.
            applicationInformationDataStore.setForceLockScreenOnce(false)
                .concatWith(
                    applicationInformationDataStore.setUserExitTimestampOnce(System.currentTimeMillis())
                )
                .subscribe {
                    Timber.d("Successfully unlocked")
                }.addTo(compositeDisposable)

            // The navigation event fires right after subscribing and does not wait for the two
            // store writes to finish.
            _unlockEvent.triggerEvent(LockScreenFragmentDirections.actionLockScreenToMain())
        } else {
            _errorEvent.triggerEvent(true)
        }
    }
}
