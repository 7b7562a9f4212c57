/*
 * Declares reads and writes of user preferences. These cover the substitution notification flags,
 * an extra-notification lead value and saved substance names for consumption statistics. Reads
 * return Single or Flowable, and writes return Completable.
 */
package library.data.repository.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface UserPreferenceRepository {

    fun getSubstitutionExtraLeadOnceAndStream(): Flowable<Long>
    fun isSubstitutionNotificationActiveOnce(): Single<Boolean>
    fun isSubstitutionNotificationActiveOnceAndStream(): Flowable<Boolean>
    fun isSubstitutionExtraNotificationOnceAndStream(): Flowable<Boolean>
    fun saveSubstitutionNotificationActiveOnce(enabled: Boolean): Completable
    fun saveExtraNotificationActiveOnce(active: Boolean, leadMilli: Long): Completable
    fun streamSavedConsumptionStatisticSubstances(): Flowable<List<String>>
    fun setSavedSubstanceConsumptionStatisticsSubstance(index: Int, name: String): Completable
}
