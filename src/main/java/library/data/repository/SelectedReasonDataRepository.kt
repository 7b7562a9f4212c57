/*
 * Holds the current selection of mood reasons in a SelectedReasonDataStore. Setting replaces the
 * whole list, clearing writes an empty list, and toggling reads the current list once and then
 * writes back a changed copy.
 */
package library.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import library.data.entity.mood.MoodReasonEntity
import library.data.repository.base.SelectedReasonRepository
import library.data.store.base.SelectedReasonDataStore

class SelectedReasonDataRepository(private val dataStore: SelectedReasonDataStore) :
    SelectedReasonRepository {
    override fun getSelectedReasonOnceAndStream(): Flowable<List<MoodReasonEntity>> {
        return dataStore.getSelectedTriggerOnceAndStream()
    }

    override fun setSelectedReasonOnce(newSelectedItems: List<MoodReasonEntity>): Completable {
        return dataStore.setSelectedTriggerOnce(newSelectedItems)
    }

    override fun clearSelectedReasonOnce(): Completable {
        return dataStore.setSelectedTriggerOnce(emptyList())
    }

    override fun toggleItemInSelectedReasonOnce(item: MoodReasonEntity): Completable {
        // firstOrError takes only the list the stream emits first, and errors if the stream
        // completes without emitting. If the item is present, one equal entry is removed;
        // otherwise the item is appended. Example: [A, B] toggled with B gives [A], and [A]
        // toggled with C gives [A, C].
        return dataStore.getSelectedTriggerOnceAndStream().firstOrError().flatMapCompletable {
            if (item in it) {
                dataStore.setSelectedTriggerOnce(it - item)
            } else {
                dataStore.setSelectedTriggerOnce(it + item)
            }
        }
    }
}
