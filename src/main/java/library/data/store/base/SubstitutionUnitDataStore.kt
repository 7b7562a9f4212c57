/*
 * Declares storage for substitution unit entities: reads return Flowables that can emit more than
 * once, writes return Completables that report only success or failure, and one lookup by
 * substance name returns a Single String.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.intake.SubstitutionUnitEntity

interface SubstitutionUnitDataStore {

    fun streamDefault(): Flowable<List<SubstitutionUnitEntity>>

    /**
     * Each emission maps entities to an Int value, so the HashMap keys depend on
     * SubstitutionUnitEntity equality and hashing.
     */
    fun streamWithFrequency(): Flowable<HashMap<SubstitutionUnitEntity, Int>>

    fun streamVisibleUserEntered(): Flowable<List<SubstitutionUnitEntity>>

    fun deleteByName(name: String): Completable

    fun insertIfNotExists(substance: SubstitutionUnitEntity): Completable

    fun insertOrUpdate(entity: SubstitutionUnitEntity): Completable

    fun getLastUsedSubstitutionUnitForSubstanceName(substanceName: String): Single<String>

    fun streamLastEntered(): Flowable<List<SubstitutionUnitEntity>>
}
