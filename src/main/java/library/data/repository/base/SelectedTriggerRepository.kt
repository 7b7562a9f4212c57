/*
 * Declares a selection of craving triggers. Callers watch it as a stream and change it by toggling
 * one item, replacing the whole list or clearing it.
 */
package library.data.repository.base

import io.reactivex.Completable
import io.reactivex.Flowable
import library.data.entity.craving.TriggerEntity

/**
 * Holds information about the selected triggers.
 */
interface SelectedTriggerRepository {

    fun getSelectedTriggerOnceAndStream(): Flowable<List<TriggerEntity>>
    fun toggleItemInSelectedTriggerOnce(item: TriggerEntity): Completable
    fun setSelectedTriggerOnce(newSelectedItems: List<TriggerEntity>): Completable
    fun clearSelectedTriggerOnce(): Completable
}
