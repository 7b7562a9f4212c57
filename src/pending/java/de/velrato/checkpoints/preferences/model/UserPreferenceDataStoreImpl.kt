/*
 * Exposes the substitution notification settings as RxJava streams and saves them through the
 * injected UserPreferenceModel. Three BehaviorSubjects start from the stored values and are fed by
 * a SharedPreferences listener registered at construction, so each Flowable emits the current
 * value and then later changes. Save methods write only when their Completable is subscribed, and
 * the listener then picks up the writes by key.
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
import library.data.store.base.UserPreferenceDataStore
import org.threeten.bp.Duration
import kotlin.math.max

/**
 * Provides a method to check if special features are enabled on user input
 */
class UserPreferenceDataStoreImpl(context: Context,
                                  val userPreferenceModel: UserPreferenceModel): UserPreferenceDataStore {

    /**
     * Seeded with the stored value so a new subscriber receives a value at once, before any
     * preference changes.
     */
    private val substitutionNotificationActiveSubject = BehaviorSubject
            .createDefault(UserPreferenceModel.instance.substitutionNotificationActive2)


    private val extraNotificationActiveSubject = BehaviorSubject
            .createDefault(UserPreferenceModel.instance.substitutionExtraNotificationActive2)

    private val extraNotificationLeadSubject = BehaviorSubject
            .createDefault(UserPreferenceModel.instance.substitutionExtraNotificationLead2)

    /**
     * Held in a field so it stays reachable for the store's lifetime, since SharedPreferences
     * keeps no strong reference to registered listeners.
     */
    private val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->

        if (key == context.getString(R.string.pref_key_last_notification_change_timestamp)) {
            substitutionNotificationActiveSubject.onNext(
                    sharedPreferences.getBoolean(context
                            .getString(R.string.pref_key_substitution_notification_active), false))
        } else if (key == context.getString(R.string.pref_key_substitution_extra_notification_active)) {
            extraNotificationActiveSubject.onNext(
                    sharedPreferences.getBoolean(context
                            .getString(R.string.pref_key_substitution_extra_notification_active), false))
        } else if (key == context.getString(R.string.pref_key_substitution_extra_notification_lead)) {
            extraNotificationLeadSubject.onNext(
                    sharedPreferences.getLong(context
                            .getString(R.string.pref_key_substitution_extra_notification_lead), 0))
        }
    }

    init {
        userPreferenceModel.sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override fun isSubstitutionNotifcationActiveOnce() = Single.defer(SubstitutionNotificationActiveCallable)

    /**
     * Deferred so each subscriber gets the subject's latest value on subscription; LATEST keeps
     * only the newest value for a slow consumer.
     */
    override fun isSubstitutionNotifcationActiveOnceAndStream(): Flowable<Boolean> = Flowable
            .defer { substitutionNotificationActiveSubject.toFlowable(BackpressureStrategy.LATEST) }

    override fun isSubstitutionExtraNotifcationActiveOnceAndStream(): Flowable<Boolean> = Flowable
            .defer { extraNotificationActiveSubject.toFlowable(BackpressureStrategy.LATEST) }

    override fun getSubstitutionExtraLeadActiveOnceAndStream(): Flowable<Long> = Flowable
            .defer { extraNotificationLeadSubject.toFlowable(BackpressureStrategy.LATEST) }

    override fun saveSubstitutionNotifcationActiveOnce(notificationActive: Boolean): Completable = Completable.defer {
        userPreferenceModel.substitutionNotificationActive = notificationActive
        // Written after the active flag so the listener, keyed on this timestamp, reads the new
        // flag value.
        userPreferenceModel.lastNotificationChangeTimestamp = System.currentTimeMillis()
        Completable.complete()
    }

    override fun saveExtraNotificationActiveOnce(extraNotificationActive: Boolean,
                                                 extraNotificationLead: Long): Completable = Completable.defer {
        userPreferenceModel.substitutionExtraNotificationActive = extraNotificationActive
        // The lead is clamped to at least Duration.l(1).u(), so a lead of 0 or below is stored as
        // that minimum.
        userPreferenceModel.substitutionExtraNotificationLead = max(extraNotificationLead, Duration.l(1).u())
        Completable.complete()
    }

}
