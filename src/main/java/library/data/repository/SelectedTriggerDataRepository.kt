/*
 * Holds the current selection of craving triggers in a SelectedTriggerDataStore. Setting replaces
 * the list, clearing stores an empty list, and toggling reads the current selection once and
 * writes back a changed copy.
 */
package library.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import library.data.entity.craving.TriggerEntity
import library.data.repository.base.SelectedTriggerRepository
import library.data.store.base.SelectedTriggerDataStore

class SelectedTriggerDataRepository(private val dataStore: SelectedTriggerDataStore) :
    SelectedTriggerRepository {
    override fun getSelectedTriggerOnceAndStream(): Flowable<List<TriggerEntity>> {
        return dataStore.getSelectedTriggerOnceAndStream()
    }

    override fun setSelectedTriggerOnce(newSelectedItems: List<TriggerEntity>): Completable {
        return dataStore.setSelectedTriggerOnce(newSelectedItems)
    }

    override fun clearSelectedTriggerOnce(): Completable {
        return dataStore.setSelectedTriggerOnce(emptyList())
    }

    override fun toggleItemInSelectedTriggerOnce(item: TriggerEntity): Completable {
        // Reads only the first emitted selection, and errors if the stream ends without emitting.
        // An item already present is removed once by equals, and any other item is appended.
        // Example: [X, Y] with X gives [Y], and [Y] with Z gives [Y, Z].
        return dataStore.getSelectedTriggerOnceAndStream().firstOrError().flatMapCompletable {
            if (item in it) {
                dataStore.setSelectedTriggerOnce(it - item)
            } else {
                dataStore.setSelectedTriggerOnce(it + item)
            }
        }
    }
}
