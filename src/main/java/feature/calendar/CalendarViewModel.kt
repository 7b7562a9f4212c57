package feature.calendar

import io.reactivex.Flowable
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.BackpressureStrategy
import library.data.entity.calendar.DayEntryStatusEntity
import library.data.usecase.CalendarFilter
import library.data.usecase.GetIndicatorStatusForDay
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.LocalDate

class CalendarViewModel(
        getEventStatusForDayStream: GetIndicatorStatusForDay
) : ViewModel() {
    /*
     * Subject<LocalDate> contains the date currently displayed /selected in the nav Bar
     * The initial state of this object starts as the current date, selectDate(date) should be called
     * to notify the subscribers of a date change
     */
    private val indicatorStatusUseCase: GetIndicatorStatusForDay = getEventStatusForDayStream

    /**
     * The default is read once when the view model is built, so the date stays on that day until
     * selectToday or selectDate sends a new one.
     */
    private val selectedDateSubject: BehaviorSubject<LocalDate> = BehaviorSubject.createDefault(LocalDate.now())
    /**
     * LATEST keeps only the newest date when a subscriber falls behind, so skipped dates are
     * dropped rather than queued.
     */
    private val selectedDateStream: Flowable<LocalDate> = selectedDateSubject.toFlowable(BackpressureStrategy.LATEST)

    private val selectedFilterSubject: BehaviorSubject<CalendarFilter> = BehaviorSubject.createDefault(CalendarFilter.NoFilter)
    private val selectedFilterStream: Flowable<CalendarFilter> = selectedFilterSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * fromPublisher subscribes only while this LiveData has active observers.
     */
    val filterLiveData: LiveData<CalendarFilter> = selectedFilterStream.toLiveData()
    val dateLiveData: LiveData<LocalDate> = selectedDateStream.toLiveData()
    val loadingLiveData: LiveData<Boolean> = MutableLiveData()

    /**
     * The selected date; its value is the date the day lists prefill new entries with.
     */
    val selectedDate: BehaviorSubject<LocalDate> get() = selectedDateSubject

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Returns a flowable that emits [EntryDayStatus] model for the given date whenever its status
     * or the filter selection changes
     */
    fun observeDayStatus(date: LocalDate): Flowable<EntryDayStatus> {
        // combineLatest emits nothing until both the status stream and the filter stream have
        // produced a value, then re-emits on every change of either.
        return Flowable.combineLatest(
                indicatorStatusUseCase.invoke(
                        GetIndicatorStatusForDay.EventStatusParam(day = date)
                ),
                selectedFilterStream,
                DayStatusFilterCombiner()
        )
    }
    /**
     * Programmatically instructs to display a different date
     */
    fun selectToday() {
        // now() reads the system default time zone at the moment of the call.
        selectedDateSubject.onNext(LocalDate.now())
    }
    /**
     * Programmatically instructs to display a different date
     */
    fun selectDate(date: LocalDate) {
        selectedDateSubject.onNext(date)
    }
    /**
     * Programmatically instructs to change the current filter
     */
    fun selectFilter(filter: CalendarFilter) {
        selectedFilterSubject.onNext(filter)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    class DayStatusFilterCombiner : BiFunction<DayEntryStatusEntity, CalendarFilter, EntryDayStatus>{
        override fun apply(t1: DayEntryStatusEntity, t2: CalendarFilter): EntryDayStatus {
            // Destructuring is positional, so these names follow the component order of
            // DayEntryStatusEntity; reordering its properties would swap these statuses without
            // any error.
            val (
                substitutionStatus,
                consumptionStatus,
                cravingStatus,
                moodStatus,
                objectiveStatus
            ) = t1

            return EntryDayStatus(
                activeFilter = t2,
                showSubstitution = substitutionStatus.planOrEntryExists,
                fillSubstitution = substitutionStatus.anySubstitutionTaken,
                showMood = moodStatus.entryExists,
                fillMood = moodStatus.moodValueAtMid,
                showConsumption = consumptionStatus.entryExists,
                fillConsumtpion = consumptionStatus.isAbstinence,
                showCraving = cravingStatus.entryExists,
                fillCraving = cravingStatus.cravingBelowMid,
                showObjective = objectiveStatus.goalExists,
                fillObjective = objectiveStatus.allGoalsAchieved
            )
        }
    }
}
