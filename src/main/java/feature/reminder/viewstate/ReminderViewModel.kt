/*
 * Keeps the reminder editor's inputs in BehaviorSubjects and derives the screen state and the
 * validity flag from them as Flowables. Callers push changes through the public methods or
 * straight into the subjects. The formatted time, date and weekday streams are combined
 * differently for each reminder type. A switchMap on the selected type drops the old type's
 * combination whenever the type changes. Every subject starts with a value, so subscribers get a
 * state straight away.
 */
package feature.reminder.viewstate

import app.rx.combine.combineFlowableTriple
import feature.reminder.model.ReminderTypeModel
import feature.reminder.ui.ReminderStrings
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.subjects.BehaviorSubject
import library.core.util.LocalizedString
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * Defaults are captured when the view model is built, with seconds set to zero so the initial time
 * reads as a whole minute.
 */
class ReminderViewModel(
    private val defaultTime: LocalTime = LocalTime.now().withSecond(0),
    private val defaultDate: LocalDate = LocalDate.now()
) {

    val selectedTime = BehaviorSubject.createDefault(defaultTime)
    val selectedDate = BehaviorSubject.createDefault(defaultDate)
    val selectedReminder = BehaviorSubject.createDefault(ReminderTypeModel.CYCLIC)
    /**
     * Feeds CyclicReminderViewState.displayError; the day-editing methods here set it back to
     * false, and nothing in this class sets it to true.
     */
    val forceShowError = BehaviorSubject.createDefault(false)

    val selectedDays = BehaviorSubject.createDefault(WeekSelectionDefaults.getDefaultDays())

    /**
     * The time becomes the default locale's SHORT style text placed into TIME_TEMPLATE, for
     * example 9:05 AM in a US locale.
     */
    private val formattedTime: Flowable<LocalizedString.ResourceString> = selectedTime
        .map { formatTime(it) }
        .map { toLocalizedString(it) }
        .toFlowable(BackpressureStrategy.LATEST)


    private val formattedDate: Flowable<LocalizedString.RawString> =
        selectedDate.map { formatDate(it) }
            .map { LocalizedString.RawString(it) }
            .toFlowable(BackpressureStrategy.LATEST)

    private val formattedWeekday: Flowable<List<Pair<LocalizedString, Boolean>>> = selectedDays
        .map { toDayPairs(it) }
        .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Always true for a singular reminder; for a cyclic one it follows selectedDays and is false
     * until at least one day is selected, which also holds for the all-unselected defaults.
     */
    val reminderValid: Flowable<Boolean> = selectedReminder
        .toFlowable(BackpressureStrategy.LATEST)
        .switchMap { validateReminderData(it) }


    private fun validateReminderData(reminderModel: ReminderTypeModel): Flowable<Boolean> =
        when (reminderModel) {
            ReminderTypeModel.CYCLIC -> selectedDays
                .map { hasAnySelectedDay(it) }
                .toFlowable(BackpressureStrategy.LATEST)

            ReminderTypeModel.SINGULAR -> Flowable.just(true)
        }

    private fun hasAnySelectedDay(list: List<DaySelectionModel>): Boolean =
        list.any { it.isSelected }

    /**
     * switchMap unsubscribes from the previous type's stream, so only the current type's state is
     * emitted.
     */
    val viewState: Flowable<ReminderViewState> = selectedReminder.toFlowable(BackpressureStrategy.LATEST)
        .switchMap { buildViewState(it) }

    private fun buildViewState(reminder: ReminderTypeModel): Flowable<out ReminderViewState> =
        when (reminder) {
            ReminderTypeModel.CYCLIC -> combineFlowableTriple(
                formattedTime,
                formattedWeekday,
                forceShowError.toLatestFlowable()
            ).map { mapToCyclicViewState(it) }

            // combineLatest re-emits whenever either the time or the date changes, pairing it with
            // the other's latest value.
            ReminderTypeModel.SINGULAR -> formattedTime.combineLatest(
                formattedDate
            ).map { mapToSingularViewState(it) }
        }

    private fun mapToCyclicViewState(triple: Triple<LocalizedString.ResourceString, List<Pair<LocalizedString, Boolean>>, Boolean>) =
        triple.let { (time, days, showError) -> CyclicReminderViewState(selectedTime = time, availableDays = days, displayError = showError) }


    private fun mapToSingularViewState(pair: Pair<LocalizedString.ResourceString, LocalizedString.RawString>) =
        pair.let { (time, date) -> SingularReminderViewState(selectedTime = time, date = date) }

    private fun formatTime(time: LocalTime): String =
        time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))

    private fun formatDate(date: LocalDate): String =
        date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))

    private fun toLocalizedString(text: String) =
        LocalizedString.ResourceString(ReminderStrings.TIME_TEMPLATE, listOf(text))

    /**
     * Drops the DayOfWeek, so the view state knows days only by caption and position; toggleDay's
     * index has to follow this order.
     */
    private fun toDayPairs(list: List<DaySelectionModel>) =
        list.map { Pair(it.caption, it.isSelected) }

    private fun resetDate() {
        selectedDate.onNext(defaultDate)
    }

    /**
     * Restores all seven days to unselected and clears the forced error.
     */
    private fun resetDays() {
        selectedDays.onNext(WeekSelectionDefaults.getDefaultDays())
        forceShowError.onNext(false)
    }

    /**
     * Marks as selected exactly the days in the given list and keeps order and captions; missing
     * days become unselected and duplicates change nothing. Unlike toggleDay, it leaves
     * forceShowError as it is.
     */
    fun setSelectedDays(days: List<DayOfWeek>) {
        selectedDays.value?.let { list ->
            val reset = list.map {
                it.copy(isSelected = days.contains(it.dayOfWeek))
            }
            selectedDays.onNext(reset)
        }
    }

    /**
     * Date and days are reset before the type is emitted, so the new type's stream starts from
     * default inputs rather than earlier choices; this also happens when the same type is chosen
     * again.
     */
    fun selectReminderType(type: ReminderTypeModel) {
        resetDate()
        resetDays()
        selectedReminder.onNext(type)
    }

    /**
     * Flips only the day at the given position; an index outside 0..6 matches no element, so an
     * unchanged list is emitted. Toggling index 0 twice returns Monday to unselected.
     */
    fun toggleDay(index: Int) {
        selectedDays.value?.let { list ->
            val reset = list.mapIndexed { i: Int, current: DaySelectionModel ->
                when (i) {
                    index -> current.copy(isSelected = !current.isSelected)
                    else -> current
                }
            }
            selectedDays.onNext(reset)
        }
        forceShowError.onNext(false)
    }

    /**
     * Once every day is selected, reminderValid turns true for a cyclic reminder.
     */
    fun selectAllDays() {
        selectedDays.value?.let { list ->
            val reset = list.map { current -> current.copy(isSelected = true) }
            selectedDays.onNext(reset)
        }
        forceShowError.onNext(false)
    }


}
