/*
 * Declares preference storage for saved consumption statistic substance names, on/off flags and a
 * lead time in milliseconds; Flowable getters can emit repeatedly, while Single and Completable
 * members finish after one result.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface UserPreferenceDataStore {

    fun streamSavedConsumptionStatisticSubstances(): Flowable<List<String>>

    fun setSavedSubstanceConsumptionStatisticsSubstance(index: Int, name: String) : Completable

    fun isSubstitutionExtraNotifcationActiveOnceAndStream(): Flowable<Boolean>

    /**
     * Takes the flag and its lead time in milliseconds together, so both are written in a single
     * call.
     */
    fun saveExtraNotificationActiveOnce(active: Boolean, leadMilli: Long): Completable

    fun getSubstitutionExtraLeadActiveOnceAndStream(): Flowable<Long>

    fun isSubstitutionNotifcationActiveOnce(): Single<Boolean>

    fun isSubstitutionNotifcationActiveOnceAndStream(): Flowable<Boolean>

    fun saveSubstitutionNotifcationActiveOnce(enabled: Boolean) : Completable
}
