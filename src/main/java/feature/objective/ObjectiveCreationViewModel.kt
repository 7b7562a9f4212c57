/*
 * Creates a new objective with its weekday schedule, then signals navigation. The new objective's
 * id is passed to replaceObjectiveEvents, which deletes that objective's events before adding one
 * per selected weekday. The chain runs on the thread executor and reports back on the main thread,
 * where completion posts a navigation event. Subscriptions are collected and disposed when the
 * view model is cleared.
 */
package feature.objective

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import library.core.util.Event
import library.core.util.NavigationEvent
import library.core.util.triggerEvent
import library.data.entity.objective.ObjectiveEventEntity
import library.data.executor.ThreadExecutor
import library.data.store.base.ObjectiveDataStore
import navigation.ObjectiveCreationDirections
import org.threeten.bp.DayOfWeek
import timber.log.Timber

internal class ObjectiveCreationViewModel(
    val objectiveDataStore: ObjectiveDataStore,
    private val threadExecutor: ThreadExecutor
) : ViewModel() {

    /**
     * Read-only view of navigationEvents for observers such as the screen.
     */
    val navigationEvent: LiveData<Event<NavigationEvent>> get() = navigationEvents
    private val navigationEvents = MutableLiveData<Event<NavigationEvent>>()
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels a save still running, so its completion cannot post navigation after
        // the view model is gone.
        disposables.dispose()
    }

    /**
     * A failure in any step is only logged and triggers no navigation, so the screen stays open.
     */
    fun onSuccessfulSave(objectiveTitle: String, selectedWeekdays: List<DayOfWeek>) {
        // Events are replaced only after the insert emits the new id, and subscribeOn moves every
        // data store call in the chain onto the executor.
        objectiveDataStore.createNewObjective(objectiveTitle)
            .flatMapCompletable { objectiveId -> replaceObjectiveEvents(selectedWeekdays, objectiveId) }
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = { navigationEvents.triggerEvent(NavigationEvent(ObjectiveCreationDirections.actionObjectiveCreated())) }
            )
            .addTo(disposables)
    }

    // Removes all existing events of the objective, then creates one event per selected weekday.
    private fun replaceObjectiveEvents(selectedWeekdays: List<DayOfWeek>, objectiveId: Long) =
        objectiveDataStore.deleteAllObjectiveEvents(objectiveId).andThen(
            objectiveDataStore.createObjectiveEvents(selectedWeekdays.map { weekday ->
                ObjectiveEventEntity(0, objectiveId, weekday)
            })
        )
}
