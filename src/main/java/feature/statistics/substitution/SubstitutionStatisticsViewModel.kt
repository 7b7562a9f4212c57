/*
 * Builds the substitution statistics screen: a bar chart of grouped intake amounts, a summed
 * scheduled amount, a list of recorded intakes and the flags that switch between diagram and empty
 * view. Every query stream is driven by one BehaviorSubject holding the selected timeframe, so
 * setTimeframe re-runs the chart and list queries with the new day count. Each stream copies only
 * its own field into the current DiagramData or DiagramViewState, so streams do not overwrite one
 * another. All subscriptions live in one CompositeDisposable cleared in onCleared, and navigation
 * requests leave as one-shot events.
 */
package feature.statistics.substitution

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import feature.statistics.DiagramEntry
import feature.statistics.StatisticsItem
import feature.statistics.StatisticsUiEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import library.core.util.Event
import library.core.util.setValueIfNotNull
import library.core.util.triggerEvent
import library.data.entity.intake.IntakeEventEntity
import library.data.usecase.statistic.GetGroupedSubstitutionEventsOnceAndStream
import library.data.usecase.statistic.GetRecordedSubstitutionIntakeEventsOnceAndStream
import library.data.usecase.statistic.StreamScheduleDataUsecase
import library.data.util.toMillis
import timber.log.Timber
import statistics.diagram.DiagramData
import statistics.diagram.DiagramViewState

class SubstitutionStatisticsViewModel(
    private val initialTimeframe: DiagramTimeframe,
    getSubstitutionEventsOnceAndStream: GetGroupedSubstitutionEventsOnceAndStream,
    getRecordedSubstitutionIntakeEventsOnceAndStream: GetRecordedSubstitutionIntakeEventsOnceAndStream,
    streamScheduleDataUsecase: StreamScheduleDataUsecase,
) : ViewModel() {

    private val _items: MutableLiveData<List<StatisticsItem.SubstitutionStatisticsItem>> = MutableLiveData(emptyList())
    private val _timespan = MutableLiveData<Pair<Long, Long>>(0L to 0L)
    private val _state = MutableLiveData(DiagramData())
    private val _filterState = MutableLiveData(DiagramViewState())
    private val _events = MutableLiveData<Event<StatisticsUiEvent>>()
    private val disposables = CompositeDisposable()
    /**
     * createDefault hands the initial timeframe to each subscriber at once, so every stream
     * queries on startup without waiting for a user selection.
     */
    private val selectedTimeframeObservable = BehaviorSubject.createDefault(initialTimeframe)
    /**
     * With LATEST, a slow consumer only gets the newest timeframe and intermediate selections are
     * dropped.
     */
    private val selectedTimeframeStream =
        selectedTimeframeObservable.toFlowable(BackpressureStrategy.LATEST)


    val state: LiveData<DiagramData> get() = _state
    val events: LiveData<Event<StatisticsUiEvent>> get() = _events
    val items: LiveData<List<StatisticsItem.SubstitutionStatisticsItem>> get() = _items
    val filterState: LiveData<DiagramViewState> get() = _filterState

    init {
        streamScheduleDataUsecase(Unit)
                .map {
                    // Adds the amount of every schedule entity as a float, so amounts 2 and 3 give
                    // 5f and an empty list gives 0f; this sum does not depend on the selected
                    // timeframe.
                    it.fold(0f, { acc, entity -> acc + entity.amount.toFloat() })
                }
                .subscribeBy(
                        onError = Timber::e,
                        onNext = {
                            _state.setValueIfNotNull { state -> state.copy(scheduleAmount = it) }
                        }
                )
                .addTo(disposables)
        streamGroupedEvents(
                getSubstitutionEventsOnceAndStream = getSubstitutionEventsOnceAndStream,
        )
                .subscribeBy(
                        onError = Timber::e,
                        onNext = {
                            _state.setValueIfNotNull { state -> state.copy(barChartData = it) }
                        }
                )
                .addTo(disposables)

        // Mirrors the selected timeframe into the filter state, so the UI shows the current
        // choice, starting with the initial timeframe.
        selectedTimeframeStream
                .subscribeBy(
                        onError = Timber::e,
                        onNext = {
                            _filterState.setValueIfNotNull { state -> state.copy(selectTimeFrame = it) }
                        }
                )
                .addTo(disposables)

        // The two flags are always set as opposites from the same list, so the screen shows either
        // the diagram or the empty view, never both.
        streamRecordedItems(
                getRecordedSubstitutionIntakeEventsOnceAndStream = getRecordedSubstitutionIntakeEventsOnceAndStream,
        )
                .subscribeBy(
                        onError = Timber::e,
                        onNext = { list ->
                            _items.setValueIfNotNull { list }
                            _filterState.setValueIfNotNull { state ->
                                state.copy(showDiagram = list.isNotEmpty(), showEmpty = list.isEmpty())
                            }
                        }
                )
                .addTo(disposables)
    }

    private fun streamRecordedItems(
            getRecordedSubstitutionIntakeEventsOnceAndStream: GetRecordedSubstitutionIntakeEventsOnceAndStream,
    ): Flowable<List<StatisticsItem.SubstitutionStatisticsItem>> {
        // switchMap drops the subscription for the previous timeframe when a new one arrives, so
        // results of an old query cannot land after the newer selection.
        return selectedTimeframeStream
                .switchMap { timeframe ->
                    getRecordedSubstitutionIntakeEventsOnceAndStream.invoke(
                            GetRecordedSubstitutionIntakeEventsOnceAndStream.FilterParameter(
                                    timeframe.days,
                            )
                    )
                }
                .map { items ->
                    items.map {
                        // Both branches build the same amount-with-unit text from the amount and
                        // the medicine type; only unplanned intakes pass the depot flag and size,
                        // and scheduled ones leave those to the item's defaults.
                        when (it) {
                            is IntakeEventEntity.ScheduledIntakeEventEntity -> StatisticsItem.SubstitutionStatisticsItem(
                                    amountWithUnitString = "${it.amount} ${it.intake.medicineType}",
                                    productName = it.getProductString(),
                                    timestamp = it.intakeDate.toMillis()
                            )
                            is IntakeEventEntity.UnplannedIntakeEventEntity -> StatisticsItem.SubstitutionStatisticsItem(
                                    amountWithUnitString = "${it.amount} ${it.intake.medicineType}",
                                    productName = it.getProductString(),
                                    timestamp = it.intakeDate.toMillis(),
                                    isDepotIntake = it.isDepotIntake,
                                    depotSize = it.depotSize
                            )
                        }
                    }
                }
    }

    private fun streamGroupedEvents(
            getSubstitutionEventsOnceAndStream: GetGroupedSubstitutionEventsOnceAndStream,
    ): Flowable<List<DiagramEntry.SubstitutionDiagramEntry>> {
        return selectedTimeframeStream
                .switchMap { timeframe ->
                    getSubstitutionEventsOnceAndStream.invoke(
                            GetGroupedSubstitutionEventsOnceAndStream.FilterParameter(
                                    timeframe.days,
                            )
                    )
                }
                .map { groupedList ->
                    groupedList.map {
                        // Each map entry becomes one entry whose key is turned into millis and
                        // whose event amounts form a float array, so a group holding amounts 1 and
                        // 2 yields [1f, 2f] for one timestamp.
                        DiagramEntry.SubstitutionDiagramEntry(
                                amount = it.value.map { dse -> dse.amount.toFloat() }
                                        .toFloatArray(),
                                timestamp = it.key.toMillis()
                        )
                    }
                }
                .doOnNext { list ->
                    if (list.isNotEmpty()) {
                        // Skipped on an empty list because first() and last() would throw there.
                        _timespan.setValueIfNotNull {
                            // Bounds come from list order, not from a min or max search, so they
                            // match the range only when the use case returns entries sorted by
                            // key.
                            list.first().timestamp to list.last().timestamp
                        }
                    }
                }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added in init, stopping the use case streams once the
        // ViewModel is gone.
        disposables.clear()
    }


    fun navigateToDetails() {
        // The subject's value is nullable in its type, so seven days serves as the fallback
        // timeframe.
        val timeframe = selectedTimeframeObservable.value ?: DiagramTimeframe.SEVEN_DAYS
        _events.triggerEvent(
                StatisticsUiEvent.FilterSelection(
                        currentTimeframe = timeframe
                )
        )
    }

    fun setTimeframe(lastWeek: DiagramTimeframe) {
        // Emitting here triggers both switchMap queries again and updates the filter state's
        // selected timeframe.
        selectedTimeframeObservable.onNext(lastWeek)
    }

    fun showTimeframeSelector() {
        // Reads the selection from the filter state rather than the subject, falling back to seven
        // days when that state or its timeframe is null.
        _events.triggerEvent(
                StatisticsUiEvent.TimespanSelection(
                        currentSelection = _filterState.value?.selectTimeFrame
                                ?: DiagramTimeframe.SEVEN_DAYS
                )
        )
    }

}
