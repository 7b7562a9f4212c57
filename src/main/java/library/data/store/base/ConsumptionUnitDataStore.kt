/*
 * Declares storage for ConsumptionUnitEntity values. Reads are split into user-entered visible,
 * last-entered and default streams, and writes are name-based delete, insert and insert-or-update.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import library.data.entity.substance.ConsumptionUnitEntity

interface ConsumptionUnitDataStore {

    fun streamVisibleUserEntered(): Flowable<List<ConsumptionUnitEntity>>
    fun streamLastEntered(): Flowable<List<ConsumptionUnitEntity>>
    fun streamDefault(): Flowable<List<ConsumptionUnitEntity>>
    fun deleteByName(name: String): Completable
    fun insertOrUpdate(entity: ConsumptionUnitEntity): Completable
    fun insert(substance: ConsumptionUnitEntity): Completable
    /**
     * Pairs each unit with an Int in a HashMap, so lookups depend on ConsumptionUnitEntity
     * equality and hashing.
     */
    fun streamWithFrequency(): Flowable<HashMap<ConsumptionUnitEntity, Int>>
}
