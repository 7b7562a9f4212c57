/*
 * Declares a Flowable of the selected MoodReasonEntity list and a Completable that replaces that
 * list.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import library.data.entity.mood.MoodReasonEntity

interface SelectedReasonDataStore {
    fun getSelectedTriggerOnceAndStream(): Flowable<List<MoodReasonEntity>>
    fun setSelectedTriggerOnce(list: List<MoodReasonEntity>): Completable
}
