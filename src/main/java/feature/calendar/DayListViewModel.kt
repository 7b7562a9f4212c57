/*
 * Drives a day-by-day calendar list. A selected filter and a selected date, each held in a
 * BehaviorSubject, are combined and switch-mapped into a stream of that day's entries. The entries
 * are mapped into EventModel view data, paired with the date's indicator status and posted to one
 * LiveData. A new filter or date cancels the previous load, so only the newest selection reaches
 * the view. Click handlers from the list controller run write use cases without touching
 * displayState, and every subscription lives in one CompositeDisposable that is cleared in
 * onCleared.
 */
package feature.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import library.data.entity.calendar.DayEntryEntity
import library.data.entity.calendar.DayEntryStatusEntity
import library.data.entity.intake.IntakeEventEntity
import library.data.entity.intake.IntakeEventEntity.ScheduledIntakeEventEntity
import library.data.entity.intake.IntakeEventEntity.UnplannedIntakeEventEntity
import library.data.entity.objective.ObjectiveStatus
import library.data.usecase.CalendarFilter
import library.data.usecase.GetDisplayEventListStream
import library.data.usecase.GetDisplayEventListStream.EventDisplayParam
import library.data.usecase.GetIndicatorStatusForDay
import library.data.usecase.GetIndicatorStatusForDay.EventStatusParam
import library.data.usecase.IntakeEventAction
import library.data.usecase.MarkDayAsNonConsumptionUsecase
import library.data.usecase.MarkDayAsNonConsumptionUsecase.NonConsumptionParam
import library.data.usecase.MarkDayAsNonCravingUsecase
import library.data.usecase.MarkDayAsNonCravingUsecase.NonCravingParam
import library.data.usecase.SaveScheduledIntakeEventOnce
import library.data.usecase.SaveScheduledIntakeEventOnce.Params
import library.data.usecase.SetObjectiveStateUsecase
import library.data.usecase.SetObjectiveStateUsecase.ObjectiveStateParam
import library.data.util.toMillis
import org.threeten.bp.LocalDate
import timber.log.Timber

/**
 * The single value the view observes: the mapped events first and the day's indicator status
 * second.
 */
typealias EventStatusResult = Pair<CombinedEventsModel, DayEntryStatusEntity>

class DayListViewModel(
    private val getDisplayEventListStream: GetDisplayEventListStream,
    private val saveScheduledIntakeEventOnce: SaveScheduledIntakeEventOnce,
    private val setObjectiveStateUsecase: SetObjectiveStateUsecase,
    private val markDayAsNonConsumption: MarkDayAsNonConsumptionUsecase,
    private val markDayAsNonCraving: MarkDayAsNonCravingUsecase,
    private val getEventStatusForDayStream: GetIndicatorStatusForDay
) : ViewModel(), DayListController.ActionHandler {

    // Set only from the init subscription through setValue, which LiveData allows only on the main
    // thread, so the combined stream has to emit there.
    private val displayState = MutableLiveData<EventStatusResult>()
    // Defaulting to NoFilter gives combineLatest a filter at once, so the first load runs before
    // the user picks one.
    private val selectedFilterSubject = BehaviorSubject.createDefault<CalendarFilter>(CalendarFilter.NoFilter)
    // LATEST keeps only the newest selection when downstream is slow, dropping the filters in
    // between.
    private val selectedFilterStream = selectedFilterSubject.toFlowable(BackpressureStrategy.LATEST)
    // Defaults to today; selectDate always computes dates from the current day, not from this
    // value.
    private val selectedDateSubject = BehaviorSubject.createDefault(LocalDate.now())
    // Subscribed twice, for the event load and for the indicator status, and each subscription
    // receives the subject's current date right away.
    private val selectedDateStream = selectedDateSubject.toFlowable(BackpressureStrategy.LATEST)

    // Also holds the one-shot writes from click handlers, so clearing it cancels those writes if
    // they are still pending.
    private val disposables = CompositeDisposable()

    init {
        // Emits once both inputs have a value, which is immediate given the defaults, and again
        // whenever either changes; a new filter reloads the same date.
        val paramStream = Flowable
            .combineLatest(selectedFilterStream, selectedDateStream, ParamCombiner())

        // switchMap disposes the load for the previous parameters when new ones arrive, so a slow,
        // stale load cannot overwrite a newer day.
        val viewDataStream = paramStream
            .switchMap(this::loadDisplayEvents)
            .map(this::toViewData)

        // Depends on the date alone, so changing the filter does not reload the status.
        val indicatorStatusStream = selectedDateStream
            .switchMap(this::loadIndicatorStatus)

        // Nothing is published until both streams have emitted once; after that, an emission from
        // either stream republishes the pair with the other stream's last value.
        Flowable
            .combineLatest(viewDataStream, indicatorStatusStream, StatusCombiner())
            .subscribeBy(onNext = displayState::setValue)
            .addTo(disposables)
    }

    // Goes through the public getDisplayEventStream() rather than the field, so that getter
    // decides which use case serves every load.
    private fun loadDisplayEvents(param: EventDisplayParam): Flowable<DayEntryEntity> = getDisplayEventStream()
        .invoke(param)

    // Converts each entity list into its EventModel subtype and turns dates into epoch millis with
    // toMillis. The filter and the two day markers are copied unchanged.
    private fun toViewData(dayEntry: DayEntryEntity): CombinedEventsModel = dayEntry.run {
        CombinedEventsModel(
            filter,
            cravings.map {
                EventModel.CravingEventModel(
                    it.id, it.cravingIntensity, it.cravingIntensityScale, it.entryDate.toMillis(), it.trigger
                )
            },
            moods.map {
                EventModel.MoodEventModel(
                    it.id, it.moodValue, it.entryDate.toMillis(), it.trigger
                )
            },
            consumptions.map {
                // Named arguments here map the entity's eventTime and reasons onto the model's
                // dateMillis and selectedTrigger.
                EventModel.ConsumptionEventModel(
                    id = it.id,
                    substance = it.substance,
                    dateMillis = it.eventTime.toMillis(),
                    amount = it.amount,
                    unit = it.unit,
                    selectedTrigger = it.reasons,
                    deliveryMethod = it.deliveryMethod
                )
            },
            substitutions.map(this@DayListViewModel::toIntakeEventModel),
            objectives.map {
                // An objective is reduced to a done flag: only ACCOMPLISHED gives true, and every
                // other status shows as not done.
                EventModel.ObjectiveEventModel(
                    it.id, it.title, it.date, it.status == ObjectiveStatus.ACCOMPLISHED
                )
            },
            markedNonConsumption,
            markedNonCraving
        )
    }

    private fun loadIndicatorStatus(date: LocalDate): Flowable<DayEntryStatusEntity> = getEventStatusForDayStream
        .invoke(EventStatusParam(date))

    // A scheduled intake is split by its action into four models, and only UPCOMING is built
    // without intakeTimestamp. An unplanned intake ignores action and carries its own entry id
    // plus the depot fields. Because this when is an expression over the entity type and the
    // action, adding a new subtype or IntakeEventAction value will not compile until it is handled
    // here.
    private fun toIntakeEventModel(event: IntakeEventEntity): EventModel.SubstitutionEventModel {
        return when (event) {
            is ScheduledIntakeEventEntity -> when (event.action) {
                IntakeEventAction.OVERDUE -> EventModel.SubstitutionEventModel.OverdueSubstitutionEventModel(
                    intakeId = event.intake.id,
                    intakeTimestamp = event.intakeDate.toMillis(),
                    scheduleDateMillis = event.scheduleDate.toMillis(),
                    productName = event.intake.product,
                    unit = event.intake.medicineType,
                    amount = event.amount
                )
                IntakeEventAction.TAKEN -> EventModel.SubstitutionEventModel.TakenSubstitutionEventModel(
                    intakeId = event.intake.id,
                    intakeTimestamp = event.intakeDate.toMillis(),
                    scheduleDateMillis = event.scheduleDate.toMillis(),
                    productName = event.intake.product,
                    unit = event.intake.medicineType,
                    amount = event.amount
                )
                IntakeEventAction.SKIPPED -> EventModel.SubstitutionEventModel.SkippedSubstitutionEventModel(
                    intakeId = event.intake.id,
                    intakeTimestamp = event.intakeDate.toMillis(),
                    scheduleDateMillis = event.scheduleDate.toMillis(),
                    productName = event.intake.product,
                    unit = event.intake.medicineType,
                    amount = event.amount
                )
                IntakeEventAction.UPCOMING -> EventModel.SubstitutionEventModel.UpcomingSubstitutionEventModel(
                    intakeId = event.intake.id,
                    scheduleDateMillis = event.scheduleDate.toMillis(),
                    productName = event.intake.product,
                    unit = event.intake.medicineType,
                    amount = event.amount
                )
            }
            is UnplannedIntakeEventEntity -> EventModel.SubstitutionEventModel.ExtraSubstitutionEventModel(
                entryId = event.id,
                intakeId = event.intake.id,
                intakeDateMillis = event.intakeDate.toMillis(),
                productName = event.intake.product,
                unit = event.intake.medicineType,
                amount = event.amount,
                isDepotIntake = event.isDepotIntake,
                depotSize = event.depotSize
            )
        }
    }

    // This and the next three helpers feed the no-craving and no-consumption chains, each wrapping
    // the selected date into its param.
    private fun runNonConsumption(param: NonConsumptionParam) = markDayAsNonConsumption
        .invoke(param)

    private fun toNonCravingParam(date: LocalDate): NonCravingParam = NonCravingParam(date)

    private fun runNonCraving(param: NonCravingParam) = markDayAsNonCraving.invoke(param)

    private fun toNonConsumptionParam(date: LocalDate): NonConsumptionParam = NonConsumptionParam(date)

    // Only the filter changes; combineLatest reuses the current date and triggers a reload.
    fun selectFilter(filter: CalendarFilter) {
        selectedFilterSubject.onNext(filter)
    }

    // Sends the inverse of the current state: tapping an accomplished objective sends false, and
    // tapping an open one sends true.
    override fun onObjectiveActionClick(objectiveId: Long, date: LocalDate, isAccomplished: Boolean) {
        val status = isAccomplished.not()
        setObjectiveStateUsecase.invoke(ObjectiveStateParam(objectiveId, date, status))
            .subscribe()
            .addTo(disposables)
    }

    // Records the scheduled intake as SKIPPED with amount 0.0, passing date for both time
    // parameters of Params.
    override fun onSubstitutionRemoveClick(intakeId: Long, date: Long) {
        disposables.add(
            saveScheduledIntakeEventOnce
                .invoke(Params(intakeId, date, date, IntakeEventAction.SKIPPED, 0.0))
                .subscribe(this::onSkippedMarked, this::logSkipError)
        )
    }

    // firstOrError reads the subject's current date once, which always exists because of the
    // default, so the mark applies to the day being shown, not necessarily today.
    override fun onNoCravingActionClick() {
        selectedDateSubject.firstOrError()
            .map(this::toNonCravingParam)
            .flatMapCompletable(this::runNonCraving)
            .subscribe()
            .addTo(disposables)
    }

    // Like the no-craving action, this marks the day currently selected in the subject.
    override fun onNoConsumptionActionClick() {
        selectedDateSubject.firstOrError()
            .map(this::toNonConsumptionParam)
            .flatMapCompletable(this::runNonConsumption)
            .subscribe()
            .addTo(disposables)
    }

    // Like the remove action, but records TAKEN with the given amount and passes timestamp for
    // both time parameters.
    override fun onSubstitutionActionClick(intakeId: Long, timestamp: Long, amount: Double) {
        disposables.add(
            saveScheduledIntakeEventOnce
                .invoke(Params(intakeId, timestamp, timestamp, IntakeEventAction.TAKEN, amount))
                .subscribe(this::onTakenMarked, this::logTakenError)
        )
    }

    // deltaDays is an offset from today: 0 is today and -2 is two days ago. Each call reads now()
    // again, so the same delta used across midnight lands one day later.
    fun selectDate(deltaDays: Long) {
        selectedDateSubject.onNext(LocalDate.now().plusDays(deltaDays))
    }

    // Logs only when a Timber tree is planted.
    private fun onTakenMarked() {
        if (Timber.treeCount() > 0) {
            Timber.d("Marked an overdue event as taken")
        }
    }

    private fun onSkippedMarked() {
        if (Timber.treeCount() > 0) {
            Timber.d("Marked an overdue event as skipped")
        }
    }

    // A failed save is only logged and leaves the display unchanged.
    private fun logSkipError(e: Throwable) {
        Timber.e(e)
    }

    private fun logTakenError(e: Throwable) {
        Timber.e(e)
    }

    // Clearing disposes the init pipeline along with any pending writes.
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun getDisplayState(): LiveData<EventStatusResult> = displayState

    // Public accessor that loadDisplayEvents also uses internally.
    fun getDisplayEventStream(): GetDisplayEventListStream = getDisplayEventListStream

    // Turns combineLatest's (filter, date) pair into EventDisplayParam, whose constructor takes
    // the date first.
    private class ParamCombiner : BiFunction<CalendarFilter, LocalDate, EventDisplayParam> {
        override fun apply(filter: CalendarFilter, date: LocalDate): EventDisplayParam = EventDisplayParam(date, filter)
    }

    // Pairs the latest view data with the latest status in the order EventStatusResult expects.
    private class StatusCombiner : BiFunction<CombinedEventsModel, DayEntryStatusEntity, EventStatusResult> {
        override fun apply(
            cravingEventsModel: CombinedEventsModel,
            dayEntryStatusEntity: DayEntryStatusEntity
        ): EventStatusResult = cravingEventsModel to dayEntryStatusEntity
    }
}
