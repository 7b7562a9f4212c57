package library.data.repository.base

import rx.Completable
import rx.Flowable
import rx.Single

/**
 * Reads and saves substitution notification settings and the chosen consumption statistic
 * substances.
 */
interface UserPreferenceRepository {

    fun getSubstitutionExtraLeadOnceAndStream(): Flowable<Long>
    fun isSubstitutionNotificationActiveOnce(): Single<Boolean>
    fun isSubstitutionNotificationActiveOnceAndStream(): Flowable<Boolean>
    fun isSubstitutionExtraNotificationOnceAndStream(): Flowable<Boolean>
    fun saveSubstitutionNotificationActiveOnce(enabled: Boolean): Completable
    /**
     * leadMilli is passed together with the active flag in a single save.
     */
    fun saveExtraNotificationActiveOnce(active: Boolean, leadMilli: Long): Completable
    fun streamSavedConsumptionStatisticSubstances(): Flowable<List<String>>
    fun setSavedSubstanceConsumptionStatisticsSubstance(index: Int, name: String): Completable
}
