/*
 * Holds the mood entry screen's state as a MoodItem in LiveData and turns user input into copies
 * of that state, one-shot side effects or navigation events. The first state is either a fresh
 * item or an entry loaded by id. Selected reasons live in a separate selection store whose stream
 * overwrites the state's trigger list. Saving and deleting go through use cases and leave the mood
 * graph on success, and failures are only logged. On clearing, the collected subscriptions are
 * disposed and the reason selection is cleared.
 */
package feature.mood

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import library.core.util.Event
import library.core.util.NavigationEvent
import library.core.util.setValueIfNotNull
import library.core.util.triggerEvent
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodReasonEntity
import library.data.usecase.ClearSelectedMoodReasonOnce
import library.data.usecase.DeleteMoodOnce
import library.data.usecase.GetMoodItemOnce
import library.data.usecase.GetSelectedMoodReasonsOnceAndStream
import library.data.usecase.SaveMoodOnce
import library.data.usecase.SetSelectedMoodReasonOnce
import library.data.usecase.ToggleSelectedMoodReasonOnce
import feature.mood.mapper.MoodMapper
import app.ui.mood.MoodItem
import org.threeten.bp.LocalDateTime
import timber.log.Timber

class MoodInputViewModel(
    entryId: Long,
    preSelectedDateTime: LocalDateTime,
    private val moodItemMapper: MoodMapper,
    private val saveMoodOnce: SaveMoodOnce,
    getMoodItemOnce: GetMoodItemOnce,
    private val setSelectedMoodReasonOnce: SetSelectedMoodReasonOnce,
    getSelectedMoodReasonsOnceAndStream: GetSelectedMoodReasonsOnceAndStream,
    private val clearSelectedMoodReasonOnce: ClearSelectedMoodReasonOnce,
    private val deleteMoodOnce: DeleteMoodOnce,
    private val toggleSelectedMoodReasonOnce: ToggleSelectedMoodReasonOnce
) : ViewModel() {
    /**
     * Null until the fresh item is set or the stored entry has loaded, so the handlers below do
     * nothing before that.
     */
    private val viewState = MutableLiveData<MoodItem>()
    val getViewState: LiveData<MoodItem> get() = viewState
    private val events = MutableLiveData<Event<MoodSideEffect>>()
    val getEvents: LiveData<Event<MoodSideEffect>> get() = events
    private val navigation = MutableLiveData<Event<NavigationEvent>>()
    val getNavigation: LiveData<Event<NavigationEvent>> get() = navigation
    /**
     * Collects the subscriptions so that onCleared can dispose of them in one call.
     */
    private val disposables = CompositeDisposable()

    init {
        // An entry id of -1 starts a new entry at the preselected time
        if (entryId == -1L) viewState.value =
            MoodItem(itemDateTime = preSelectedDateTime)
        else getMoodItemOnce(entryId)
            .doOnSuccess { mood ->
                setSelectedMoodReasonOnce(mood.trigger)
                    .subscribeBy(onError = { Timber.e(it) })
            }
            .subscribe(::applyLoadedMood, ::logLoadError)
            .addTo(disposables)

        // Every emission of the selection replaces selectedTrigger in the current state, for new
        // and loaded entries alike.
        getSelectedMoodReasonsOnceAndStream(Unit)
            .subscribe(::applySelectedReasons, ::logSelectionError)
            .addTo(disposables)
    }

    private fun applyLoadedMood(mood: MoodEntity) {
        viewState.value = moodItemMapper.toMoodItem(mood)
    }

    private fun logLoadError(error: Throwable) {
        Timber.e(error)
    }

    private fun applySelectedReasons(it: List<MoodReasonEntity>) {
        viewState.setValueIfNotNull { oldState -> oldState.copy(selectedTrigger = it) }
    }

    private fun logSelectionError(error: Throwable) {
        Timber.e(error)
    }

    fun requestDatePicker() {
        events.triggerEvent(MoodSideEffect.Dismiss)
    }

    /**
     * The month arrives zero-based and is shifted by one, so 0 becomes January; hour and minute
     * are kept, so 14:30 stays 14:30 on the new day.
     */
    fun onDateSubmitted(day: Int, month: Int, year: Int) {
        viewState.setValueIfNotNull { oldMood ->
            val newDateTime =
                LocalDateTime.of(
                    year,
                    month + 1,
                    day,
                    oldMood.itemDateTime.hour,
                    oldMood.itemDateTime.minute
                )
            oldMood.copy(itemDateTime = newDateTime)
        }
    }

    fun requestTimePicker() {
        events.triggerEvent(MoodSideEffect.Submit)
    }

    fun deleteMood() {
        // Deletes by the id of the current state, and does nothing while no state exists yet.
        val oldState = viewState.value
        if (oldState != null) {
            deleteMoodOnce(oldState.id)
                .subscribe({ navigateAfterDelete() }, { logDeleteError(it) })
                .addTo(disposables)
        }
    }

    private fun navigateAfterDelete() {
        navigation.value =
            Event(NavigationEvent(MoodGraphDirections.actionLeaveMoodGraph()))
    }

    private fun logDeleteError(error: Throwable) {
        Timber.e(error)
    }

    /**
     * A time in the future is never saved; a Back side effect is sent instead and the state is left
     * as it is.
     */
    fun saveMood() {
        val oldState = viewState.value
        if (oldState != null) {
            if (oldState.isInFuture) {
                events.triggerEvent(MoodSideEffect.Back)
            } else {
                // The item is mapped back to an entity before saving, and navigation waits until
                // the save completes.
                saveMoodOnce(moodItemMapper.toMoodEntity(oldState))
                    .subscribe({ navigateAfterSave() }, ::logSaveError)
                    .addTo(disposables)
            }
        }
    }

    private fun logSaveError(error: Throwable) {
        Timber.e(error)
    }

    private fun navigateAfterSave() {
        navigation.value =
            Event(NavigationEvent(MoodGraphDirections.actionLeaveMoodGraph()))
    }

    /**
     * The chip index from the list controller is converted into the stored mood value by the
     * item's own toMoodValueScale.
     */
    fun onMoodSelectionChanged(it: Int) {
        viewState.setValueIfNotNull { oldMood ->
            oldMood.copy(moodValue = oldMood.toMoodValueScale(it))
        }
    }

    /**
     * The state is not edited here; selectedTrigger changes only through the selection stream
     * subscribed in init.
     */
    fun toggleReason(entry: MoodReasonEntity) {
        toggleSelectedMoodReasonOnce(entry)
            .doOnError { logToggleError(it) }
            .subscribe()
            .addTo(disposables)
    }

    private fun logToggleError(error: Throwable) {
        Timber.e(error)
    }

    fun leaveMood() {
        navigation.value =
            Event(NavigationEvent(MoodInputDirections.actionLeaveMood()))
    }

    fun requestReasonSearch() {
        navigation.value = Event(NavigationEvent(MoodReasonDirections.build()))
    }

    /**
     * The date is kept and only hour and minute are replaced; seconds and nanoseconds become zero
     * because this five-field LocalDateTime.of sets them to zero.
     */
    fun onTimeSubmitted(hour: Int, minute: Int) {
        viewState.setValueIfNotNull { oldMood ->
            val newDateTime = LocalDateTime.of(
                oldMood.itemDateTime.year,
                oldMood.itemDateTime.month,
                oldMood.itemDateTime.dayOfMonth,
                hour,
                minute
            )
            oldMood.copy(itemDateTime = newDateTime)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing first ends the collected subscriptions. The clear below is subscribed
        // afterwards and is not added to disposables, so disposing does not stop it.
        disposables.dispose()
        clearSelectedMoodReasonOnce(Unit).doOnError {
            logClearError(it)
        }.subscribe()
    }

    private fun logClearError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
