/*
 * Backs a screen that edits one objective: on creation it subscribes to two store streams, the
 * objective for objectiveDate and its event weekdays, and republishes each emission as LiveData on
 * the main thread. The user actions (delete, accomplish, unaccomplish, save) each run a store call
 * on a scheduler built from threadExecutor, post a navigation event that leaves the objective
 * graph only on completion, and log failures with Timber. Every subscription goes into one
 * CompositeDisposable that onCleared disposes, so nothing updates LiveData or navigates after the
 * ViewModel is cleared.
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
import library.data.entity.objective.ObjectiveEntity
import library.data.entity.objective.ObjectiveEventEntity
import library.data.executor.ThreadExecutor
import library.data.store.base.ObjectiveDataStore
import navigation.ObjectiveEditGraphDirections
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import timber.log.Timber

class ObjectiveEditViewModel(
  private val objectiveId: Long,
  private val objectiveDate: LocalDate,
  private val objectiveDataStore: ObjectiveDataStore,
  private val threadExecutor: ThreadExecutor
) : ViewModel() {

  /**
   * Written only by the action callbacks; the view reads it through getNavigationEvent.
   */
  private val _navigationEvent = MutableLiveData<Event<NavigationEvent>>()

  private val objective = MutableLiveData<ObjectiveEntity>()
  private val _objectiveEventDays = MutableLiveData<List<DayOfWeek>>()

  private val disposables = CompositeDisposable()

  /**
   * Both streams stay subscribed for the ViewModel's lifetime, so later store changes keep flowing
   * into the LiveData fields without a reload.
   */
  init {
    objectiveDataStore.streamObjectiveById(objectiveId, objectiveDate)
        .subscribeOn(Schedulers.from(threadExecutor))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onNext = objective::setValue)
        .addTo(disposables)

    // Unlike the objective stream, this one takes only the objective id, so the weekdays do not
    // depend on objectiveDate.
    objectiveDataStore.streamEventDaysForObjective(objectiveId)
        .subscribeOn(Schedulers.from(threadExecutor))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(_objectiveEventDays::setValue)
        .addTo(disposables)
  }

  /**
   * Removes every event of objectiveId through deleteAllObjectiveEvents, regardless of
   * objectiveDate; if that fails the screen stays open.
   */
  fun deleteObjectiveConfirmed() {
    objectiveDataStore.deleteAllObjectiveEvents(objectiveId)
        .subscribeOn(Schedulers.from(threadExecutor))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onError = Timber::e,
            onComplete = {
              _navigationEvent.triggerEvent(
                  NavigationEvent(ObjectiveEditGraphDirections.actionLeaveObjectiveGraph())
              )
            }
        )
        .addTo(disposables)
  }

  fun getNavigationEvent(): LiveData<Event<NavigationEvent>> = _navigationEvent

  fun getObjective(): LiveData<ObjectiveEntity> = objective

  fun getObjectiveDataStore(): ObjectiveDataStore = objectiveDataStore

  fun getObjectiveEventDays(): LiveData<List<DayOfWeek>> = _objectiveEventDays

  fun getObjectiveId(): Long = objectiveId

  /**
   * Affects objectiveDate only. The graph is left once the store call finishes without error; on
   * error the screen stays open.
   */
  fun accomplish() {
    objectiveDataStore.accomplishObjective(objectiveId, objectiveDate)
        .subscribeOn(Schedulers.from(threadExecutor))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          _navigationEvent.triggerEvent(
              NavigationEvent(ObjectiveEditGraphDirections.actionLeaveObjectiveGraph())
          )
        }, { Timber.e(it) })
        .addTo(disposables)
  }

  override fun onCleared() {
    super.onCleared()
    // Cancels the init streams and any action still running, so a result arriving afterwards is
    // dropped.
    disposables.dispose()
  }

  /**
   * Reverses accomplish for objectiveDate only.
   */
  fun unaccomplish() {
    objectiveDataStore.unaccomplishObjective(objectiveId, objectiveDate)
        .subscribeOn(Schedulers.from(threadExecutor))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          _navigationEvent.triggerEvent(
              NavigationEvent(ObjectiveEditGraphDirections.actionLeaveObjectiveGraph())
          )
        }, { Timber.e(it) })
        .addTo(disposables)
  }

  /**
   * andThen runs the three calls in order, and an error at any step skips the rest and the
   * navigation. A failure after the delete therefore leaves the objective with no event days. The
   * entity list is built when this method is called: selecting MONDAY and FRIDAY yields two
   * ObjectiveEventEntity values, each with 0 as the first argument and objectiveId as the second.
   * Those values are only written once the delete completes.
   */
  fun onSuccessfulSave(
    objectiveTitle: String,
    selectedWeekdays: List<DayOfWeek>
  ) {
    // Update the title, then replace all event days with the selected weekdays.
    objectiveDataStore.updateObjective(objectiveId, objectiveTitle)
        .andThen(
            objectiveDataStore.deleteAllObjectiveEvents(objectiveId)
                .andThen(
                    objectiveDataStore.createObjectiveEvents(
                        selectedWeekdays.map { weekDay ->
                          ObjectiveEventEntity(0, objectiveId, weekDay)
                        }
                    )
                )
        )
        .subscribeOn(Schedulers.from(threadExecutor))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onError = Timber::e,
            onComplete = {
              _navigationEvent.triggerEvent(
                  NavigationEvent(ObjectiveEditGraphDirections.actionLeaveObjectiveGraph())
              )
            }
        )
        .addTo(disposables)
  }
}
