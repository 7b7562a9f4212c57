/*
 * Exposes pin-lock state from AppSettings as Rx one-shot reads, a deactivation action and a live
 * stream. Two BehaviorSubjects are seeded from AppSettings values at construction and then fed by
 * SharedPreferences listeners, so each new stream subscriber first gets the latest flag.
 */
package library.core.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import library.core.R
import library.data.store.base.AppSettingsDataStore

/**
 * Implementation of the [AppSettingsDataStore] interface
 * Uses an [AppSettings] for pin related information and listens to changes in [SharedPreferences]
 *
 * @param appSettingsModel: the object model mapping pin lock related shared prefs
 */
class PinLockDataStore(val context: Context, appSettingsModel: AppSettings) : AppSettingsDataStore {
    val appSettings = appSettingsModel

    private val pinLockActivatedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(AppSettings.pinLockActivated)

    private val pinLockListener = OnSharedPreferenceChangeListener { preferences, changedKey ->
        val pinLockActivatedKey = context.getString(R.string.pref_key_pin_lock_active)
        if (changedKey == pinLockActivatedKey) {
            // A removed key reads as false, so deleting the preference reports the lock as
            // inactive.
            pinLockActivatedSubject.onNext(preferences.getBoolean(pinLockActivatedKey, false))
        }
    }

    private val pinSetSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(AppSettings.pin.isNotEmpty())

    private val pinListener = OnSharedPreferenceChangeListener { preferences, changedKey ->
        val pinSetKey = context.getString(R.string.pref_key_pin_lock_value)
        if (changedKey == pinSetKey) {
            // A missing or null value becomes empty, so the pin counts as not set.
            val pinString = preferences.getString(pinSetKey, "") ?: ""
            pinSetSubject.onNext(pinString.isNotEmpty())
        }
    }

    override fun getPinLockActivationStateOnce(): Single<Boolean> {
        return Single.defer {
            // Deferring makes each subscription read the current setting rather than the value at
            // call time.
            Single.just(appSettings.pinLockActivated)
        }
    }

    override fun deactivatePinOnce(): Completable {
        // The writes run on each subscription, not when this method is called.
        return Completable.defer {
            appSettings.pinLockActivated = false
            appSettings.pin = ""
            // Deactivating also restores the pin timeout to 2 minutes.
            appSettings.setPinTimeoutInMinutes(2)
            Completable.complete()
        }
    }

    override fun isPinLockActiveOnceAndStream(): Flowable<Boolean> {
        return Flowable.defer {
            // LATEST keeps only the newest flag for a slow subscriber.
            pinLockActivatedSubject.toFlowable(BackpressureStrategy.LATEST)
        }
    }

    override fun getTimeoutInMillisOnce(): Single<Long> {
        return Single.defer { Single.just(appSettings.pinTimeout) }
    }

    /**
     * Register [SharedPreferences] listeners when constructed
     */
    init {
        // Registration must follow the subject fields, which are initialized above, since a
        // callback would otherwise push into a null subject.
        appSettings.preferences.registerOnSharedPreferenceChangeListener(pinLockListener)
        appSettings.preferences.registerOnSharedPreferenceChangeListener(pinListener)
    }
}
