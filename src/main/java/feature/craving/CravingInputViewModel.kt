/*
 * Holds the state of one craving entry while it is created or edited, and sends it out as
 * LiveData. The state is a CravingItem, plus one-shot events for dialogs and navigation. A new
 * entry starts from the given date; an existing one is loaded, and its triggers are pushed into
 * the shared trigger selection. A stream of that selection then copies each change into the
 * current item. The trigger search screen edits that same selection. Each user edit makes a copy
 * of the current item. Saving or deleting navigates out of the craving graph only after the use
 * case succeeds.
 */
package feature.craving

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import library.core.util.Event
import library.core.util.setValueIfNotNull
import library.core.util.triggerEvent
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.TriggerEntity
import library.data.usecase.ClearSelectedCravingTriggerOnce
import library.data.usecase.DeleteCravingOnce
import library.data.usecase.GetCravingItemOnce
import library.data.usecase.GetSelectedTriggerOnceAndStream
import library.data.usecase.SaveCravingOnce
import library.data.usecase.SetSelectedCravingTriggerOnce
import library.data.usecase.ToggleSelectedCravingTriggerOnce
import timber.log.Timber
import feature.craving.mapper.CravingMapper
import model.craving.CravingItem
import org.threeten.bp.LocalDateTime

class CravingInputViewModel(
    entryId: Long,
    preSelectedDateTime: LocalDateTime,
    private val saveCravingOnce: SaveCravingOnce,
    getCravingItemOnce: GetCravingItemOnce,
    private val deleteCravingOnce: DeleteCravingOnce,
    private val cravingMapper: CravingMapper,
    getSelectedTriggerOnceAndStream: GetSelectedTriggerOnceAndStream,
    private val toggleSelectedCravingTriggerOnce: ToggleSelectedCravingTriggerOnce,
    private val clearSelectedCravingTriggerOnce: ClearSelectedCravingTriggerOnce,
    private val setSelectedCravingTriggerOnce: SetSelectedCravingTriggerOnce,
) : ViewModel() {

    /**
     * Holds every Rx subscription this model starts, so that onCleared can stop them together.
     */
    private val disposables = CompositeDisposable()

    private val _viewState = MutableLiveData<CravingItem>()
    val viewState: LiveData<CravingItem> get() = _viewState

    private val _events = MutableLiveData<Event<CravingInputEvent>>()
    val events: LiveData<Event<CravingInputEvent>> get() = _events

    private val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: LiveData<Event<NavDirections>> get() = _navigation

    init {
        // -1 marks a new entry, anything else is loaded for editing
        if (entryId == -1L) {
            _viewState.value = CravingItem(itemDate = preSelectedDateTime)
        } else {
            // doOnSuccess writes the loaded triggers into the shared selection, so the stream
            // subscribed below then sends them back as selectedTrigger.
            getCravingItemOnce(GetCravingItemOnce.Params(entryId))
                .doOnSuccess { entity ->
                    setSelectedCravingTriggerOnce(SetSelectedCravingTriggerOnce.Params(entity.trigger))
                        .subscribe()
                }
                .subscribe({ entity: CravingEntity ->
                    _viewState.value = cravingMapper.toCravingItem(entity)
                }, { Timber.e(it) })
                .addTo(disposables)
        }

        // Each emission replaces only the selectedTrigger list of the current item, so date and
        // intensity edits made earlier are kept.
        getSelectedTriggerOnceAndStream(Unit)
            .subscribe({ selectedTrigger ->
                _viewState.setValueIfNotNull {
                    it.copy(selectedTrigger = selectedTrigger)
                }
            }, { Timber.e(it) })
            .addTo(disposables)
    }

    /**
     * Does nothing while no item has been set yet, for example while an existing entry is still
     * loading.
     */
    fun saveCraving() {
        _viewState.value?.let {
            // An item dated in the future is never saved; a Cancel event is raised instead.
            if (it.isInFuture()) {
                _events.triggerEvent(CravingInputEvent.Cancel)
            } else {
                saveCravingOnce(SaveCravingOnce.Params(cravingMapper.toCravingEntity(it)))
                    .subscribe(
                        {
                            _navigation.value =
                                Event(CravingGraphDirections.actionLeaveCravingGraph())
                        },
                        { Timber.e(it) }
                    )
                    .addTo(disposables)
            }
        }
    }

    fun onIntensityChanged(intensity: Int) {
        _viewState.setValueIfNotNull { it.copy(cravingIntensity = intensity) }
    }

    /**
     * A trigger that is already selected is toggled off in the shared selection; the row then
     * disappears when the stream sends the shorter list.
     */
    fun onRemoveTriggerEntryClicked(model: TriggerEntity) {
        toggleSelectedCravingTriggerOnce(ToggleSelectedCravingTriggerOnce.Params(model))
            .subscribeBy(
                onError = { Timber.e(it) }
            )
            .addTo(disposables)
    }

    fun openTriggerSearch() {
        _navigation.value = Event(CravingTriggerDirections.toTriggerAction())
    }

    fun showDateError() {
        _events.triggerEvent(CravingInputEvent.Submit)
    }

    /**
     * Keeps the day and replaces the time of day. Because LocalDateTime.of with five values sets
     * seconds to zero, 10:15:42 with hour 18 and minute 30 becomes 18:30:00 on the same day.
     */
    fun onTimeSubmitted(hour: Int, minute: Int) {
        _viewState.setValueIfNotNull {
            it.copy(
                itemDate = LocalDateTime.of(
                    it.itemDate.year,
                    it.itemDate.month,
                    it.itemDate.dayOfMonth,
                    hour,
                    minute,
                )
            )
        }
    }

    /**
     * Clearing the disposables stops pending loads and saves first. Then the shared trigger
     * selection is emptied, whether it was filled by init or by the search screen.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.clear()
        clearSelectedCravingTriggerOnce(Unit)
            .subscribeBy(
                onError = { Timber.e(it) }
            )
            .addTo(disposables)
    }

    fun showDatePicker() {
        _events.triggerEvent(CravingInputEvent.Dismiss)
    }

    /**
     * For example, month 11 from the picker becomes 12 here. The time keeps its hour and minute,
     * but its seconds become zero.
     */
    fun onDateSubmitted(dayOfMonth: Int, month: Int, year: Int) {
        _viewState.setValueIfNotNull {
            // Month is zero based
            it.copy(itemDate = LocalDateTime.of(year, month + 1, dayOfMonth, it.itemDate.hour, it.itemDate.minute))
        }
    }

    fun showTimePicker() {
        _events.triggerEvent(CravingInputEvent.Back)
    }

    /**
     * This only raises the Delete event; nothing is removed until deleteCraving is called.
     */
    fun onDeleteClicked() {
        _events.triggerEvent(CravingInputEvent.Delete)
    }

    /**
     * Deletes by the id of the current item and leaves the craving graph only after the deletion
     * succeeds.
     */
    fun deleteCraving() {
        _viewState.value?.let {
            deleteCravingOnce(DeleteCravingOnce.Params(it.id))
                .subscribe(
                    {
                        _navigation.value =
                            Event(CravingGraphDirections.actionLeaveCravingGraph())
                    },
                    { Timber.e(it) }
                )
                .addTo(disposables)
        }
    }
}
