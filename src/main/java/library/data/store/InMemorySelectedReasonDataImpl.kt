/*
 * Holds the selected MoodReasonEntity list in memory in a BehaviorSubject seeded with an empty
 * list. Every subscriber gets the current list at once and then each later replacement.
 */
package library.data.store

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import library.data.entity.mood.MoodReasonEntity
import library.data.store.base.SelectedReasonDataStore

class InMemorySelectedReasonDataImpl : SelectedReasonDataStore {

    private val selectedEntries: BehaviorSubject<List<MoodReasonEntity>> = BehaviorSubject.createDefault(emptyList())

    override fun getSelectedTriggerOnceAndStream(): Flowable<List<MoodReasonEntity>> {
        return Flowable.defer {
            selectedEntries.toFlowable(BackpressureStrategy.LATEST)
        }
    }

    override fun setSelectedTriggerOnce(list: List<MoodReasonEntity>): Completable {
        return Completable.defer {
            // Because of defer, onNext runs only when the returned Completable is subscribed. The
            // new list replaces the old one wholesale.
            selectedEntries.onNext(list)
            Completable.complete()
        }
    }
}
