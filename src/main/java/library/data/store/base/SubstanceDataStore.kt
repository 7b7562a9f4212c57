/*
 * Declares storage for SubstanceEntity values: last-entered, visible user-entered and default
 * streams, plus name-based delete, insert and insert-or-update.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import library.data.entity.substance.SubstanceEntity

interface SubstanceDataStore {
    fun getLastEntered(): Flowable<List<SubstanceEntity>>
    fun streamVisibleUserEntered(): Flowable<List<SubstanceEntity>>
    fun streamDefault(): Flowable<List<SubstanceEntity>>
    fun deleteByName(name: String): Completable
    fun insertOrUpdate(entity: SubstanceEntity): Completable
    fun insert(substance: SubstanceEntity): Completable
    /**
     * Counts come as Int values in a HashMap keyed by SubstanceEntity, so keys depend on its
     * equality and hashing.
     */
    fun getWithFrequency(): Flowable<HashMap<SubstanceEntity, Int>>
}
