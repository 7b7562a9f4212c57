package de.velrato.checkpoints

import io.reactivex.Single
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.velrato.checkpoints.notification.SyncEngine
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import library.core.util.Event
import library.core.util.triggerEvent
import library.data.store.base.AppSettingsDataStore
import library.data.store.base.ApplicationInformationDataStore
import timber.log.Timber

class MainActivityViewModel(
    syncEngine: SyncEngine,
    val applicationInformationDataStore: ApplicationInformationDataStore,
    private val appSettingsDataStore: AppSettingsDataStore,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _lockScreenEvent = MutableLiveData<Event<Boolean>>()
    val lockScreenEvent: LiveData<Event<Boolean>> get() = _lockScreenEvent

    // Indicates whether notifications are active.
    // Put this into LiveData to observe it outside.
    private val _notificationActive = MutableLiveData(false)
    val notificationActive: LiveData<Boolean> get() = _notificationActive

    /**
     * Only customReminderSyncing waits for cancelAllJobs; mergeWith subscribes
     * substitutionReminderSyncing at once, so it can run while jobs are still being cancelled.
     */
    init {
        syncEngine
            .cancelAllJobs()
            .andThen(syncEngine.customReminderSyncing)
            .mergeWith(syncEngine.substitutionReminderSyncing)
            .subscribe({ if (Timber.treeCount() > 0) Timber.d("NotificationStatus changed, synced notifications") },
                { Timber.e(it) })
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()

        // Disposing stops the sync and any pending lock check or timestamp write.
        compositeDisposable.dispose()
    }

    /**
     * This will be called, when user enters application. Shows the lockscreen if the pin lock is
     * active and either the lockscreen is forced or the timeout since the user left has elapsed.
     */
    fun userEntersApp() {
        // Combine the pin lock state with the conditions for showing the lockscreen.
        Single
                .zip(
                    appSettingsDataStore.getPinLockActivationStateOnce(),
                    applicationInformationDataStore.getUnlockSinceLastLockOnce(),
                    applicationInformationDataStore.getUserExitTimestampOnce(),
                    appSettingsDataStore.getTimeoutInMillisOnce()
                ) { isPinEnabled: Boolean, forceLock: Boolean, timestamp: Long, timeout: Long ->
                    isPinEnabled to (forceLock || timestamp + timeout <= System.currentTimeMillis())
                }
                .subscribe({ (pinActive, shouldShow) ->
                    if (pinActive && shouldShow) {
                        // Reached when the pin is on and either the force flag is set or now >=
                        // exit + timeout. For example, an exit at 1,000,000 ms with a 60,000 ms
                        // timeout locks from 1,060,000 ms on.
                        if (Timber.treeCount() > 0) Timber.d("Timeout, show lockscreen")

                        applicationInformationDataStore
                            .setForceLockScreenOnce(true)
                            .subscribe({}, { Timber.e(it) })
                            .addTo(compositeDisposable)

                        // Wrapped in an Event so the observer navigates only once per trigger.
                        _lockScreenEvent.triggerEvent(true)
                    } else
                        if (Timber.treeCount() > 0) Timber.d("No timeout: pinActive: $pinActive, shouldShow:$shouldShow}")
                }, { Timber.e(it) })
                .addTo(compositeDisposable)
    }

    /**
     * When user leaves application, stores the current timestamp as the user exit timestamp.
     */
    @SuppressLint("CheckResult")
    fun userLeavesApp() {
        // Read when onStop calls this, not when the write finishes, so userEntersApp measures the
        // timeout from this moment.
        val current = System.currentTimeMillis()
        // Kept in compositeDisposable, so a write still pending when the model is cleared is
        // cancelled.
        applicationInformationDataStore
            .setUserExitTimestampOnce(current)
            .subscribe({ if (Timber.treeCount() > 0) Timber.d("User has left application, set timestamp to $current") },
                { Timber.e(it) })
            .addTo(compositeDisposable)


    }
}
