/*
 * Declares storage for DeliveryMethodEntity values: visible user-entered, last-entered and default
 * streams, plus name-based delete, insert and insert-or-update.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import library.data.entity.substance.DeliveryMethodEntity

interface DeliveryMethodDataStore {
    fun streamVisibleUserEntered(): Flowable<List<DeliveryMethodEntity>>
    fun streamLastEntered(): Flowable<List<DeliveryMethodEntity>>
    fun streamDefault(): Flowable<List<DeliveryMethodEntity>>
    fun deleteByName(name: String): Completable
    fun insert(deliveryMethod: DeliveryMethodEntity): Completable
    fun insertOrUpdate(entity: DeliveryMethodEntity): Completable
    /**
     * Each method is paired with an Int in a HashMap keyed by the entity, so keys depend on
     * DeliveryMethodEntity equality and hashing.
     */
    fun streamWithFrequency(): Flowable<HashMap<DeliveryMethodEntity, Int>>
}
