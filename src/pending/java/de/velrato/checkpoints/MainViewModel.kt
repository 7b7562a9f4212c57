/*
 * Keeps reminder scheduling in step with the substitution-notification setting and decides when
 * the PIN lock screen must appear. At construction it subscribes to the notification-active
 * stream; the lambda given to s writes each value into lockScreenActive and passes it to
 * setRemindersEnabled. checkLockTimeout reads the exit time stored by recordExitTimestamp,
 * together with the pin state, force flag and timeout, and fires lockScreenEvent when the lock is
 * due. Every subscription is added to one CompositeDisposable, which onCleared hands to d.
 */
package de.velrato.checkpoints

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.velrato.checkpoints.notification.ReminderSyncController
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import util.logging.Logger
import library.core.util.Event
import library.core.util.triggerEvent
import library.data.store.base.AppSettingsDataStore
import library.data.store.base.ApplicationInformationDataStore
import library.data.usecase.IsSubstitutionNotificationActiveOnceAndStream

class MainViewModel(
        private val notificationBuilder: ReminderSyncController,
        isSubstitutionNotificationActiveOnceAndStream: IsSubstitutionNotificationActiveOnceAndStream,
        val applicationInformationDataStore: ApplicationInformationDataStore,
        private val appSettingsDataStore: AppSettingsDataStore) : ViewModel() {

    /**
     * Each subscription made in this class is added here, so onCleared can handle them all at
     * once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Carries lock-screen requests; checkLockTimeout only ever posts true to it through
     * triggerEvent.
     */
    private val _lockScreenEvent = MutableLiveData<Event<Boolean>>()
    // Holds whether substitution notifications are active
    private val _lockScreenActive = MutableLiveData<Boolean>(false)

    val lockScreenEvent: LiveData<Event<Boolean>>
        get() = _lockScreenEvent

    val lockScreenActive: LiveData<Boolean>
        get() = _lockScreenActive

    init {
        // invoke(Unit) starts the stream; completion goes to SyncNotificationsAction and any error
        // to NotificationErrorLogger.
        isSubstitutionNotificationActiveOnceAndStream
                .invoke(Unit)
                .s { notificationsActive ->
                    _lockScreenActive.value = notificationsActive

                    notificationBuilder.setRemindersEnabled(notificationsActive)
                }
                .subscribe(SyncNotificationsAction, NotificationErrorLogger).addTo(disposables)
    }

    fun checkLockTimeout() {
        // Argument order must match the zipper's parameters, with the unlock flag acting as forced
        // show. For example, an exit at 1000 ms, a timeout of 5000 and a current time of 7000 give
        // 6000 <= 7000, so the lock is shown. A failure in any source skips the consumer and
        // reaches LockScreenErrorLogger.
        Singles.zip(appSettingsDataStore.getPinLockActivationStateOnce(),
                applicationInformationDataStore.getUnlockSinceLastLockOnce(),
                applicationInformationDataStore.getUserExitTimestampOnce(),
                appSettingsDataStore.getTimeoutInMillisOnce(),
                LockScreenStateZipper())
                .subscribe(
                        Consumer<Pair<Boolean, Boolean>> { (pinActive, showLockScreen) ->
                            when {
                                // Only pin active and show-lock both true lead to the lock; every
                                // other combination is just logged.
                                pinActive && showLockScreen ->  {
                                    if (Logger.loggerCount() > 0)
                                        Logger.d(null, "Timeout, show lockscreen")

                                    applicationInformationDataStore.setForceLockScreenOnce(true)
                                    // The event fires after the forced-lock flag has been
                                    // requested from the store.
                                    _lockScreenEvent.triggerEvent(true)
                                }
                                else -> {
                                    if (Logger.loggerCount() > 0)
                                        Logger.d(null, "No timeout: pinActive: $pinActive, shouldShow:$showLockScreen}")
                                }
                            }
                        },
                        LockScreenErrorLogger
                ).addTo(disposables)
    }

    @SuppressLint("CheckResult")
    fun recordExitTimestamp() {
        // The time is read once, so the stored value and the logged value are the same.
        val lastTimestamp = System.currentTimeMillis()

        applicationInformationDataStore.setUserExitTimestampOnce(lastTimestamp)
                .subscribe(ExitTimestampAction(lastTimestamp))
                .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }
}
