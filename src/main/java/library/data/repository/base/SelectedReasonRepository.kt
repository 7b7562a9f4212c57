/*
 * Declares a selection of mood reasons. Callers watch it as a stream and change it by toggling one
 * item, replacing the whole list or clearing it.
 */
package library.data.repository.base

import io.reactivex.Completable
import io.reactivex.Flowable
import library.data.entity.mood.MoodReasonEntity

/**
 * Holds information about the selected reasons.
 */
interface SelectedReasonRepository {

    fun getSelectedReasonOnceAndStream(): Flowable<List<MoodReasonEntity>>
    fun toggleItemInSelectedReasonOnce(item: MoodReasonEntity): Completable
    fun setSelectedReasonOnce(newSelectedItems: List<MoodReasonEntity>): Completable
    fun clearSelectedReasonOnce(): Completable
}
