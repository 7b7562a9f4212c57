/*
 * Declares a Flowable of the selected TriggerEntity list and a Completable that replaces that
 * list.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import library.data.entity.craving.TriggerEntity

interface SelectedTriggerDataStore {
    fun getSelectedTriggerOnceAndStream(): Flowable<List<TriggerEntity>>
    fun setSelectedTriggerOnce(list: List<TriggerEntity>): Completable
}
