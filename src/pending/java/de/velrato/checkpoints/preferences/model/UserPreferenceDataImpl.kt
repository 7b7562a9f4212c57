/*
 * Keeps a few notification preferences and exposes them as RxJava streams and one-shot reads.
 * Three BehaviorSubjects are seeded from UserPreferenceModel and then fed by a SharedPreferences
 * change listener registered at construction, so each stream first replays the current value and
 * then follows later writes. The save methods write through userPreferenceModel and do nothing
 * until the returned Completable is subscribed; the resulting change reaches stream subscribers
 * through the listener, not directly.
 */
package de.velrato.checkpoints.preferences.model

import android.content.Context
import android.content.SharedPreferences

import de.velrato.checkpoints.R

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.Callable

import kotlin.math.max

import library.data.store.base.UserPreferenceDataStore

import org.threeten.bp.Duration

class UserPreferenceDataImpl(context: Context, val userPreferenceModel: UserPreferenceModel) : UserPreferenceDataStore {

    /**
     * Each subject holds the latest known value, so a new subscriber receives it at once, before
     * any further change.
     */
    private val substitutionNotificationActiveSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(UserPreferenceModel.substitutionNotificationActive)
    private val substitutionExtraNotificationActiveSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(UserPreferenceModel.substitutionExtraNotificationActive)
    private val substitutionExtraNotificationLeadSubject: BehaviorSubject<Long> =
        BehaviorSubject.createDefault(UserPreferenceModel.substitutionExtraNotificationLead)

    // Als Feld gehalten, da SharedPreferences registrierte Listener nur schwach referenziert.
    private val preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            when (key) {
                // The active flag is re-read when the timestamp key changes, not its own key; the
                // save method writes the timestamp after the flag, so the flag read here is
                // already the new one. A missing key reads as false.
                context.getString(R.string.pref_key_last_notification_change_timestamp) -> substitutionNotificationActiveSubject.onNext(
                    sharedPreferences.getBoolean(
                        context.getString(R.string.pref_key_substitution_notification_active),
                        false
                    )
                )
                context.getString(R.string.pref_key_substitution_extra_notification_active) ->
                    substitutionExtraNotificationActiveSubject.onNext(
                        sharedPreferences.getBoolean(
                            context.getString(R.string.pref_key_substitution_extra_notification_active),
                            false
                        )
                    )
                // A missing lead key reads as 0L.
                context.getString(R.string.pref_key_substitution_extra_notification_lead) ->
                    substitutionExtraNotificationLeadSubject.onNext(
                        sharedPreferences.getLong(
                            context.getString(R.string.pref_key_substitution_extra_notification_lead),
                            0L
                        )
                    )
            }
        }

    init {
        userPreferenceModel.preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    /**
     * Defer builds the flowable per subscriber; LATEST keeps only the newest value when a slow
     * consumer cannot take every emission.
     */
    override fun isSubstitutionNotifcationActiveOnceAndStream(): Flowable<Boolean> {
        return Flowable.defer(
            Callable {
               substitutionNotificationActiveSubject.toFlowable(BackpressureStrategy.LATEST)
            }
        )
    }

    /**
     * The value is read when the Single is subscribed, not when this method is called.
     */
    override fun isSubstitutionNotifcationActiveOnce(): Single<Boolean> {
        return Single.defer(Callable { Single.just(UserPreferenceModel.substitutionNotificationActive) })
    }

    /**
     * Each subscription stores the flag and a fresh wall-clock timestamp in milliseconds; calling
     * without subscribing stores nothing.
     */
    override fun saveSubstitutionNotifcationActiveOnce(active: Boolean): Completable {
        return Completable.defer(Callable {
            userPreferenceModel.substitutionNotificationActive = (active)
            userPreferenceModel.lastNotificationChangeTimestamp = (System.currentTimeMillis())
            Completable.complete()
        })
    }

    override fun isSubstitutionExtraNotifcationActiveOnceAndStream(): Flowable<Boolean> {
        return Flowable.defer(
            Callable { substitutionExtraNotificationActiveSubject.toFlowable(BackpressureStrategy.LATEST) }
        )
    }

    override fun getSubstitutionExtraLeadActiveOnceAndStream(): Flowable<Long> {
        return Flowable.defer(
            Callable { substitutionExtraNotificationLeadSubject.toFlowable(BackpressureStrategy.LATEST) }
        )
    }

    override fun saveExtraNotificationActiveOnce(active: Boolean, lead: Long): Completable {
        return Completable.defer(Callable {
            userPreferenceModel.substitutionExtraNotificationActive = (active)
            // The lead is raised to at least Duration.l(1).u(); a lead of 0 or a negative lead is
            // replaced by that value, while larger leads are kept unchanged.
            userPreferenceModel.substitutionExtraNotificationLead = (max(lead, Duration.l(1).u()))
            Completable.complete()
        })
    }
}
