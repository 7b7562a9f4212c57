/*
 * Keeps lists of selected ConsumptionReasonEntity values in memory, one list per Int index, and
 * republishes the map through a BehaviorSubject after each change. Each write returns a
 * Completable whose action runs only when it is subscribed. That action edits the map and then
 * calls onNext, so both streams see the new state. Nothing changes if the Completable is never
 * subscribed.
 */
package library.data.store

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.store.base.SelectedConsumptionReasonDataStore

/**
 * Stores the Consumption Reasons selected in the UI. The selections are kept apart by the index attribute.
 * The data is not persisted and is only held in memory.
 */
class InMemorySelectedConsumptionReasonDataStore : SelectedConsumptionReasonDataStore {

    /**
     * Every write mutates this map in place, and onNext is handed this same instance, so
     * subscribers receive the live map rather than a copy.
     */
    val selectedReason = HashMap<Int, List<ConsumptionReasonEntity>>()
    /**
     * Seeded with a separate empty map, so anyone who subscribes before the first write still gets
     * an empty map at once.
     */
    val selectedReasonSubject: BehaviorSubject<HashMap<Int, List<ConsumptionReasonEntity>>> =
        BehaviorSubject.createDefault(HashMap<Int, List<ConsumptionReasonEntity>>())

    override fun streamSelectedReasons(index: Int): Flowable<List<ConsumptionReasonEntity>> {
        return selectedReasonSubject.toFlowable(BackpressureStrategy.LATEST)
            .map {
                // A missing index reads as an empty list. distinctUntilChanged then drops equal
                // lists, so toggling at index 1 causes no new emission for index 0.
                it[index] ?: emptyList()
            }
            .distinctUntilChanged()
    }

    override fun toggleItemInSelectedReason(index: Int, item: ConsumptionReasonEntity): Completable {
        return Completable.fromAction {
            val selectedReasonList = selectedReason[index]

            // With no list yet the result is [item]. If the item is present, minus drops its first
            // occurrence, so [a,b] toggling a gives [b]. Otherwise the item is appended, so
            // toggling c gives [a,b,c]. A list emptied this way stays in the map as an empty list.
            selectedReason[index] = if (selectedReasonList == null) {
                listOf(item)
            } else {
                if (item in selectedReasonList) {
                    selectedReasonList - item
                } else {
                    selectedReasonList + item
                }
            }
            selectedReasonSubject.onNext(selectedReason)
        }
    }

    override fun setSelectedReasons(index: Int, newSelectedItems: List<ConsumptionReasonEntity>): Completable {
        return Completable.fromAction {
            selectedReason[index] = newSelectedItems
            selectedReasonSubject.onNext(selectedReason)
        }
    }

    override fun clearSelectedReasons(): Completable {
        return Completable.fromAction {
            // After this, each per-index stream emits an empty list, but only where its previous
            // list was non-empty.
            selectedReason.clear()
            selectedReasonSubject.onNext(selectedReason)
        }
    }

    override fun streamSelectedReasons(): Flowable<HashMap<Int, List<ConsumptionReasonEntity>>> {
        return selectedReasonSubject.toFlowable(BackpressureStrategy.LATEST)
    }
}
