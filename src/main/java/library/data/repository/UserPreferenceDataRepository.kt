/*
 * Implements the user preference repository by passing every call, with its arguments unchanged,
 * to the injected store. It adds no caching, mapping or threading of its own. The returned Rx
 * types come straight from the store, so when they emit, which scheduler they run on and how
 * errors surface all depend on that store.
 */
package library.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.repository.base.UserPreferenceRepository
import library.data.store.base.UserPreferenceDataStore

/**
 * The class is open so it can be subclassed, and the constructor parameter named factory is its
 * only data source.
 */
open class UserPreferenceDataRepository(private val factory: UserPreferenceDataStore) : UserPreferenceRepository {

    override fun getSubstitutionExtraLeadOnceAndStream(): Flowable<Long> {
        return factory.getSubstitutionExtraLeadActiveOnceAndStream()
    }

    override fun isSubstitutionNotificationActiveOnce(): Single<Boolean> {
        return factory.isSubstitutionNotifcationActiveOnce()
    }

    override fun isSubstitutionNotificationActiveOnceAndStream(): Flowable<Boolean> {
        return factory.isSubstitutionNotifcationActiveOnceAndStream()
    }

    override fun isSubstitutionExtraNotificationOnceAndStream(): Flowable<Boolean> {
        return factory.isSubstitutionExtraNotifcationActiveOnceAndStream()
    }

    override fun saveSubstitutionNotificationActiveOnce(enabled: Boolean): Completable {
        return factory.saveSubstitutionNotifcationActiveOnce(enabled)
    }

    /**
     * The active flag and the lead value go to the store together in one call, so both are saved
     * under a single Completable.
     */
    override fun saveExtraNotificationActiveOnce(active: Boolean, leadMilli: Long): Completable {
        return factory.saveExtraNotificationActiveOnce(active, leadMilli)
    }

    override fun streamSavedConsumptionStatisticSubstances(): Flowable<List<String>> {
        return factory.streamSavedConsumptionStatisticSubstances()
    }

    override fun setSavedSubstanceConsumptionStatisticsSubstance(index: Int, name: String): Completable {
        return factory.setSavedSubstanceConsumptionStatisticsSubstance(index, name)
    }
}
