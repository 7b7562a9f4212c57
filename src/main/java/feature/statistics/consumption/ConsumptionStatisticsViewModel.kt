/*
 * Holds the view state for a consumption statistics screen. A timeframe kept in a BehaviorSubject
 * drives three reactive pipelines. Each pipeline copies the current view state and replaces only
 * its own field: the selected timeframe, the list items or the bar chart data. The saved substance
 * selection fills the legend, and one-shot UI events leave through a separate LiveData of Event
 * wrappers. Every subscription goes into one CompositeDisposable, which is cleared in onCleared.
 */
package feature.statistics.consumption

import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import feature.statistics.DiagramEntry
import feature.statistics.R
import feature.statistics.StatisticsItem
import feature.statistics.StatisticsUiEvent
import feature.statistics.substitution.DiagramTimeframe
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import library.core.util.Event
import library.core.util.requireValue
import library.core.util.setValueIfNotNull
import library.core.util.triggerEvent
import library.data.entity.substance.ConsumptionEntity
import library.data.usecase.statistic.GetConsumptionEntriesForTimeframe
import library.data.usecase.statistic.GetSavedSubstanceSelectionUsecase
import library.data.usecase.statistic.GetSubstancesWithConsumptionAmountForTimeFrame
import library.data.usecase.statistic.StreamSavedConsumptionForTimeframeUsecase
import library.data.util.toMillis
import timber.log.Timber

class ConsumptionStatisticsViewModel(
    initialFilter: String,
    initialTimeFrame: DiagramTimeframe,
    private val getSavedSubstanceSelection: GetSavedSubstanceSelectionUsecase,
    private val streamSavedConsumptionForTimeframe: StreamSavedConsumptionForTimeframeUsecase,
    getConsumptionEntriesForTimeFrame: GetConsumptionEntriesForTimeframe,
    getSubstancesWithConsumptionAmountForTimeFrame: GetSubstancesWithConsumptionAmountForTimeFrame,
) : ViewModel() {

    /**
     * Starts from a default state so the pipelines below can call copy on it. Each pipeline sets
     * only its own field, so updates from different streams do not overwrite one another.
     */
    private val viewState = MutableLiveData(ConsumptionStatisticViewState())
    private val events = MutableLiveData<Event<StatisticsUiEvent>>()
    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so every pipeline built
     * in init starts with initialTimeFrame before selectTimeFrame is ever called.
     */
    private val selectedTimeFrameSubject: BehaviorSubject<DiagramTimeframe> = BehaviorSubject.createDefault(initialTimeFrame)
    /**
     * Nothing in this class pushes to this subject, so requestExport reads initialFilter.
     */
    private val filterSubject: BehaviorSubject<String> = BehaviorSubject.createDefault(initialFilter)

    init {
        // Reads the current view state through withSubstanceSelection, so this must run after
        // viewState is initialised, which the field order above ensures.
        getSavedSubstanceSelection(Unit)
            .map { it.toSubstanceSelection() }
            .map { withSubstanceSelection(it) }
            .subscribeBy(onError = Timber::e, onNext = viewState::setValue)
            .addTo(disposables)

        subscribeToSelectedTimeframe()
        subscribeToConsumptionList(getConsumptionEntriesForTimeFrame)

        // Each map key becomes one diagram entry with a millisecond timestamp. Its two arrays are
        // parallel: index i of substanceNames belongs to index i of amountValues.
        selectedTimeFrameFlowable()
            .map {
                it.days
            }
            .map {
                GetSubstancesWithConsumptionAmountForTimeFrame.TimeFrameParam(it)
            }
            .switchMap(getSubstancesWithConsumptionAmountForTimeFrame::invoke)
            .map {
                it.map {
                    DiagramEntry.SubstanceConsumptionDiagramEntry(
                        timestamp = it.key.toMillis(),
                        substanceNames = it.value.map { it.substance }.toTypedArray(),
                        amountValues = it.value.map { it.amount.toFloat() }.toFloatArray()
                    )
                }
            }
            .map { barChartData ->
                requireNotNull(viewState.value).copy(barChartData = barChartData)
            }
            .subscribeBy(onError = Timber::e) {
                viewState.value = it
            }
            .addTo(disposables)
    }

    private fun subscribeToConsumptionList(getConsumptionEntriesForTimeFrame: GetConsumptionEntriesForTimeframe) {
        // Each consumption gets a colour from its position in the saved substance list. For
        // example, a substance at index 1 takes SubstancePosition.values()[1], and a substance not
        // in the list (index -1) gets no_substance.
        selectedTimeFrameFlowable()
            .map { it.days }
            .map { StreamSavedConsumptionForTimeframeUsecase.Params(it) }
            .switchMap {
                // combineLatest waits until both streams have emitted once. After that it emits on
                // a change in either stream, so row colours update when the saved selection
                // changes, even with no new timeframe.
                Flowables.combineLatest(
                    streamSavedConsumptionForTimeframe(it),
                    getSavedSubstanceSelection(Unit).map { result -> result.substances }
                )
            }
            .map { (consumptions, substances) ->
                consumptions.map { consumption ->
                    StatisticsItem.ConsumptionStatisticsItem(
                        amount = consumption.amount,
                        unit = consumption.unit,
                        productName = consumption.substance,
                        timestamp = consumption.eventTime.toMillis(),
                        deliveryMethod = consumption.deliveryMethod,
                        reasons = consumption.reasons,
                        indicatorColor = colorOfSubstance(substances, consumption)
                    )
                }
            }
            .map { items ->
                requireNotNull(viewState.value).copy(listItems = items)
            }
            .subscribeBy(onError = Timber::e, onNext = viewState::setValue)
            .addTo(disposables)
    }

    /**
     * Copies each timeframe into the view state so the UI can show which one is selected.
     */
    private fun subscribeToSelectedTimeframe() {
        selectedTimeFrameSubject
            .subscribe(this::applySelectedTimeframe, this::logError)
            .addTo(disposables)
    }

    private fun applySelectedTimeframe(timeframe: DiagramTimeframe) {
        viewState.setValueIfNotNull {
            it.copy(selectTimeFrame = timeframe)
        }
    }

    private fun logError(e: Throwable) {
        Timber.e(e)
    }

    /**
     * Returns Hidden when isAllEmpty is true. Otherwise each saved name becomes one legend entry,
     * and blank names turn into NoSubstance, so the list length matches the saved list. For
     * example, ["A", "", "B"] gives Selected(A), NoSubstance, Selected(B).
     */
    private fun GetSavedSubstanceSelectionUsecase.SavedSubstanceResult6.toSubstanceSelection() =
        when {
            isAllEmpty -> LegendState.Hidden
            else -> substances.map {
                when {
                    it.isBlank() -> SubstanceSelection.NoSubstance
                    else -> SubstanceSelection.SelectedSubstanceModel(name = it)
                }
            }.toLegendState()
        }

    private fun List<SubstanceSelection>.toLegendState(): LegendState = LegendState.ShowLegendModel(this)

    private fun withSubstanceSelection(it: LegendState) = getViewState().requireValue().copy(
        selectedSubstances = it
    )

    /**
     * LATEST keeps only the newest timeframe when a downstream stage is slower than the
     * selections.
     */
    private fun selectedTimeFrameFlowable(): Flowable<DiagramTimeframe> =
        selectedTimeFrameSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Selects a new timeframe to display.
     */
    fun selectTimeFrame(timeframe: DiagramTimeframe) {
        selectedTimeFrameSubject.onNext(timeframe)
    }

    fun requestExport() {
        // Falls back to SEVEN_DAYS if the subject holds no value.
        val currentTimeframe = selectedTimeFrameSubject.value ?: DiagramTimeframe.SEVEN_DAYS
        val filter = filterSubject.value.orEmpty()

        events.triggerEvent(StatisticsUiEvent.FilterSelection(consumptionFilter = filter, currentTimeframe = currentTimeframe))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription, including the one on the subjects, so no pipeline writes to
        // viewState after the ViewModel is cleared.
        disposables.clear()
    }

    fun getViewState(): LiveData<ConsumptionStatisticViewState> = viewState

    fun getEvents(): LiveData<Event<StatisticsUiEvent>> = events

    fun emitDismiss() {
        events.triggerEvent(StatisticsUiEvent.DismissedState)
    }

    fun emitCurrentState() {
        // Reads the timeframe from the view state, not from the subject, so it reports what
        // applySelectedTimeframe last wrote.
        events.triggerEvent(StatisticsUiEvent.TimespanSelection(viewState.value?.selectTimeFrame ?: DiagramTimeframe.SEVEN_DAYS))
    }

    /**
     * Colour of the row.
     */
    @ColorInt
    private fun colorOfSubstance(substances: List<String>, entity: ConsumptionEntity) =
        when (val index = substances.indexOf(entity.substance)) {
            -1 -> R.color.no_substance
            else -> SubstancePosition.values()[index].colorRes
        }
}
