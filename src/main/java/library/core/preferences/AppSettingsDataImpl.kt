/*
 * Exposes the Kotpref-backed AppSettings through AppSettingsDataStore as RxJava types. Two
 * BehaviorSubjects start from the current stored values and are updated by SharedPreferences
 * change listeners registered in init. The one-shot getters read the model only when subscribed,
 * through defer.
 */
package library.core.preferences

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import library.core.R
import library.data.store.base.AppSettingsDataStore

class AppSettingsDataImpl(
    val context: Context,
    val appSettingsModel: AppSettings,
) : AppSettingsDataStore {

    /**
     * Seeded with the stored flag so a new subscriber gets a value at once, before any change
     * fires.
     */
    private val pinLockActivePublisher: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(AppSettings.pinLockActivated)

    /*
     * Keep reference so it won't get GC'ed
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        val isPinLockActivatedKey = context.getString(R.string.pref_key_pin_lock_active)
        // The listener fires for every key in the preference file, so other keys are filtered out
        // here.
        if (key == isPinLockActivatedKey) {
            pinLockActivePublisher.onNext(sharedPreferences.getBoolean(isPinLockActivatedKey, false))
        }
    }

    private val pinValueExistsPublisher: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(AppSettings.pin.isNotEmpty())
    private val pinValueExistsListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        val doesPinExistKey = context.getString(R.string.pref_key_pin_lock_value)
        if (key == doesPinExistKey) {
            val pinValue = sharedPreferences.getString(doesPinExistKey, "")
            // True only when the stored pin is neither null nor empty.
            pinValueExistsPublisher.onNext(!pinValue.isNullOrEmpty())
        }
    }

    init {
        appSettingsModel.preferences.registerOnSharedPreferenceChangeListener(listener)
        appSettingsModel.preferences.registerOnSharedPreferenceChangeListener(pinValueExistsListener)
    }

    /**
     * Nothing is written until subscription. Each subscription clears the flag and pin and sets
     * the timeout to two increments, which is 2 × 15 min = 30 min. Clearing the flag also fires
     * the listener, which pushes false to the stream.
     */
    override fun deactivatePinOnce() = Completable.defer {
            appSettingsModel.pinLockActivated = false
            appSettingsModel.pin = ""
            appSettingsModel.setPinTimeout(2)
            Completable.complete()
        }

    override fun getPinLockActivationStateOnce() = Single.defer {
        Single.just(appSettingsModel.pinLockActivated)
    }

    override fun getTimeoutInMillisOnce() = Single.defer {
        Single.just(appSettingsModel.pinTimeout)
    }

    /**
     * The stream emits the current flag, then each change. LATEST keeps only the newest value if
     * the subscriber lags.
     */
    override fun isPinLockActiveOnceAndStream() = Flowable.defer { pinLockActivePublisher.toFlowable(BackpressureStrategy.LATEST) }
}
