package de.velrato.checkpoints.preferences.model

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.math.max
import library.data.store.base.UserPreferenceDataStore
import org.threeten.bp.Duration

/**
 * Data source for the preferences of the user. Using user preferences for saving the information.
 *
 * @property userPreferenceModel a model for the user preferences.
 */
class UserPreferencesDataImpl(
    val userPreferenceModel: UserPreferenceModel
) : UserPreferenceDataStore {

    /**
     * Checks if the substitution notification is active once and starts a stream to the status.
     *
     * @return a flowable with a boolean
     */
    override fun isSubstitutionNotifcationActiveOnceAndStream(): Flowable<Boolean> {
        // Deferred so the publisher is converted per subscriber; LATEST keeps only the newest
        // value when the subscriber falls behind.
        return Flowable.defer {
            userPreferenceModel.getNotificationActivePublisher().toFlowable(BackpressureStrategy.LATEST)
        }
    }

    /**
     * Checks if the substitution notification is active once.
     *
     * @return a single with a boolean
     */
    override fun isSubstitutionNotifcationActiveOnce(): Single<Boolean> {
        return Single.defer {
            Single.just(UserPreferenceModel.substitutionNotificationActive)
        }
    }

    /**
     * Save the substitution notification is active state once.
     *
     * @param enabled whether the substitution notification is active
     * @return a completable with the success
     */
    override fun saveSubstitutionNotifcationActiveOnce(enabled: Boolean): Completable {
        // Deferred so nothing is written until subscription. Each save also records the change
        // time, even when the value is unchanged.
        return Completable.defer {
            userPreferenceModel.substitutionNotificationActive = enabled
            userPreferenceModel.lastNotificationChangeTimestamp = System.currentTimeMillis()
            Completable.complete()
        }
    }

    override fun isSubstitutionExtraNotifcationActiveOnceAndStream(): Flowable<Boolean> = Flowable
        .defer {
            userPreferenceModel.getExtraNotificationActivePublisher().toFlowable(BackpressureStrategy.LATEST)
        }

    override fun getSubstitutionExtraLeadActiveOnceAndStream(): Flowable<Long> = Flowable.defer {
        userPreferenceModel.getExtraNotificationLeadPublisher().toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Lead values below one hour are raised to one hour. Larger values are stored unchanged.
     */
    override fun saveExtraNotificationActiveOnce(
        active: Boolean,
        leadMilli: Long
    ): Completable = Completable.defer {
        userPreferenceModel.substitutionExtraNotificationActive = active
        // Constrain minimum lead to 1h
        val minLead = Duration.ofHours(1).toMillis()
        // Example: 1,800,000 ms (30 min) is stored as 3,600,000 ms; 7,200,000 ms (2 h) stays as
        // is.
        userPreferenceModel.substitutionExtraNotificationLead = max(leadMilli, minLead)
        Completable.complete()
    }

    override fun streamSavedConsumptionStatisticSubstances(): Flowable<List<String>> {
        return Flowable.defer {
            userPreferenceModel.getSavedStatisticConsumptions()
                .toFlowable(BackpressureStrategy.LATEST)
        }
    }

    /**
     * Valid indices are 0 to 4, mapping to slots 1 to 5.
     */
    override fun setSavedSubstanceConsumptionStatisticsSubstance(
        index: Int,
        name: String
    ): Completable {
        // fromAction turns the error thrown for an unknown index into onError, so the caller does
        // not get an exception.
        return Completable.fromAction {
            when (index) {
                0 -> userPreferenceModel.statisticConsumption1 = name
                1 -> userPreferenceModel.statisticConsumption2 = name
                2 -> userPreferenceModel.statisticConsumption3 = name
                3 -> userPreferenceModel.statisticConsumption4 = name
                4 -> userPreferenceModel.statisticConsumption5 = name
                else -> error("Unknown preference index: $index")
            }
        }
    }
}
