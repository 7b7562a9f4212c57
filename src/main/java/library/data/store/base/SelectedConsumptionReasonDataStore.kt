/*
 * Declares the per-index selection store for ConsumptionReasonEntity values. Reads are per index
 * or for the whole map. Writes toggle one item, replace one index's list, or clear everything.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import library.data.entity.substance.ConsumptionReasonEntity

interface SelectedConsumptionReasonDataStore {
    fun streamSelectedReasons(index: Int): Flowable<List<ConsumptionReasonEntity>>
    /**
     * The overload without an index streams the whole Int-to-list map.
     */
    fun streamSelectedReasons(): Flowable<HashMap<Int, List<ConsumptionReasonEntity>>>

    fun toggleItemInSelectedReason(index: Int, item: ConsumptionReasonEntity): Completable
    fun setSelectedReasons(index: Int, newSelectedItems: List<ConsumptionReasonEntity>): Completable
    fun clearSelectedReasons(): Completable
}
