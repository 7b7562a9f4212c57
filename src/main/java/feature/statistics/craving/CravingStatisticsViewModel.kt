/*
 * Turns the chosen craving intensity filter and diagram timeframe into the data for a craving
 * statistics screen. The two selections sit in BehaviorSubjects that combineLatest merges, so a
 * change to either one queries the use cases again, and switchMap drops the stream for the earlier
 * selection. Each pipeline writes a fresh copy of one shared view state into _state, so the pie
 * chart, line chart and selection fields change on their own. List entries go to a separate
 * LiveData, and one-shot UI requests go through _events. All subscriptions are disposed in
 * onCleared.
 */
package feature.statistics.craving

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.statistics.ui.CravingStatisticViewState
import feature.statistics.DiagramEntry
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
import library.core.util.triggerEvent
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.CravingIntensityScale
import library.data.entity.statistic.CravingTriggerStatisticEntity
import library.data.usecase.statistic.GetCravingTriggerDistributionOnceAndStream
import library.data.usecase.statistic.StreamFilteredCravingEntriesUsecase
import library.data.util.toMillis
import timber.log.Timber

class CravingStatisticsViewModel(
	initialFilter: CravingIntensityScale,
	initialTimeframe: DiagramTimeframe,
	getCravingTriggerDistributionOnceAndStream: GetCravingTriggerDistributionOnceAndStream,
	streamFilteredCravingEntriesUsecase: StreamFilteredCravingEntriesUsecase
) : ViewModel() {

	/**
	 * Private LiveData for statistics entries
	 */
	private val _entriesStreamLiveData =
		MutableLiveData<List<StatisticsItem.CravingStatisticsItem>>(listOf())

	/**
	 * Starts with a default state and is only ever given non-null values, so requireNotNull in the
	 * update functions holds from the first emission.
	 */
	private val _state = MutableLiveData(CravingStatisticViewState())

	private val _events = MutableLiveData<Event<StatisticsUiEvent>>()

	private val disposables = CompositeDisposable()

	/**
	 * A BehaviorSubject replays its latest value, so each subscriber gets the initial selection at
	 * once, and its value is readable in navigateToDetails.
	 */
	private val _selectedFilterSubject = BehaviorSubject.createDefault(initialFilter)

	private val _selectedDiagramTimeFrame = BehaviorSubject.createDefault(initialTimeframe)

	// Emits the latest combination of intensity filter and timeframe
	private val dataFilterConfig: Flowable<Pair<CravingIntensityScale, DiagramTimeframe>> =
		Flowables.combineLatest(
			_selectedFilterSubject.toFlowable(BackpressureStrategy.LATEST),
			_selectedDiagramTimeFrame.toFlowable(BackpressureStrategy.LATEST)
		)

	/**
	 * Each subscription to dataFilterConfig builds its own combineLatest, so one selection change
	 * starts three separate use case queries.
	 */
	init {
		// Pie chart pipeline: the selection becomes Params, then a trigger distribution stream,
		// then diagram entries stored as pieChartData.
		dataFilterConfig
			.map(::mapToTriggerDistributionParams)
			.switchMap(getCravingTriggerDistributionOnceAndStream::invoke)
			.map(::mapToCravingEntry)
			.map { chartData -> updateChartDate(chartData) }
			.subscribeBy(
				onNext = { _state.value = it },
				onError = { Timber.e(it) }
			)
			.addTo(disposables)

		// Line chart pipeline: the filtered craving entries become date and intensity points
		// stored as lineChartData.
		dataFilterConfig
			.switchMap { streamCravingEntriesForPair(streamFilteredCravingEntriesUsecase, it) }
			.map(::mapToCravingProgressionEntry)
			.map { chartData -> updateLineChartData(chartData) }
			.subscribeBy(
				onNext = { _state.value = it },
				onError = { Timber.e(it) }
			)
			.addTo(disposables)

		// Copies the chosen timeframe into the state, including the initial value replayed when
		// subscribing.
		_selectedDiagramTimeFrame.map(::updateSelectedTimeFrame)
			.subscribeBy(
				onNext = { _state.value = it },
				onError = { Timber.e(it) }
			)
			.addTo(disposables)

		_selectedFilterSubject.map(::updateSelectedFilter)
			.subscribeBy(
				onNext = { _state.value = it },
				onError = { Timber.e(it) }
			)
			.addTo(disposables)

		// Runs the same query as the line chart, but the entities fill the entries list rather
		// than the view state.
		dataFilterConfig
			.switchMap { streamStatisticsEntriesForPair(streamFilteredCravingEntriesUsecase, it) }
			.map(::mapToStatisticsModel)
			.subscribeBy(
				onNext = { _entriesStreamLiveData.value = it },
				onError = { Timber.e(it) }
			)
			.addTo(disposables)
	}

	/**
	 * Starts from the current state, so fields written by the other pipelines are kept and only
	 * the pie chart data is replaced.
	 */
	private fun updateChartDate(chartData: List<DiagramEntry.CravingDiagramEntry>): CravingStatisticViewState {
		val state = requireNotNull(_state.value)
		return state.copy(pieChartData = chartData)
	}

	private fun updateLineChartData(progressionEntries: List<DiagramEntry.CravingProgressionEntry>): CravingStatisticViewState {
		val state = requireNotNull(_state.value)
		return state.copy(lineChartData = progressionEntries)
	}

	private fun updateSelectedFilter(newFilter: CravingIntensityScale): CravingStatisticViewState {
		val state = requireNotNull(_state.value)
		return state.copy(selectedFilter = newFilter)
	}

	private fun updateSelectedTimeFrame(newTimeframe: DiagramTimeframe): CravingStatisticViewState {
		val state = requireNotNull(_state.value)
		return state.copy(selectTimeFrame = newTimeframe)
	}

	/**
	 * The timeframe's days become the cutoff and the intensity scale becomes the filter.
	 */
	private fun streamCravingEntriesForPair(
		streamFilteredCravingEntriesUsecase: StreamFilteredCravingEntriesUsecase,
		pair: Pair<CravingIntensityScale, DiagramTimeframe>
	): Flowable<List<CravingEntity>> =
		streamFilteredCravingEntriesUsecase(
			StreamFilteredCravingEntriesUsecase.TimeFrameCravingScale(pair.second.days, pair.first)
		)

	/**
	 * Builds the same query as streamCravingEntriesForPair, here for the entries list pipeline.
	 */
	private fun streamStatisticsEntriesForPair(
		streamFilteredCravingEntriesUsecase: StreamFilteredCravingEntriesUsecase,
		pair: Pair<CravingIntensityScale, DiagramTimeframe>
	): Flowable<List<CravingEntity>> =
		streamFilteredCravingEntriesUsecase(
			StreamFilteredCravingEntriesUsecase.TimeFrameCravingScale(pair.second.days, pair.first)
		)

	private fun mapToCravingEntry(list: List<CravingTriggerStatisticEntity>) =
		list
			.map {
				DiagramEntry.CravingDiagramEntry(it.triggerName, it.percentage)
			}


	/**
	 * Intensity is divided by 10 for the chart; for example, an intensity of 75 is plotted as
	 * 7.5F.
	 */
	private fun mapToCravingProgressionEntry(list: List<CravingEntity>) =
		list
			.map { craving ->
				DiagramEntry.CravingProgressionEntry(
					craving.entryDate.toMillis(),
					craving.cravingIntensity / 10F
				)
			}

	private fun mapToStatisticsModel(list: List<CravingEntity>) =
		list.map {
			StatisticsItem.CravingStatisticsItem(
				it.id,
				it.cravingIntensity,
				it.cravingIntensityScale,
				it.entryDate.toMillis(),
				it.trigger
			)
		}

	/**
	 * The first value of the pair is the mood filter, and the second value's days give the cutoff.
	 */
	private fun mapToTriggerDistributionParams(params: Pair<CravingIntensityScale, DiagramTimeframe>) =
		GetCravingTriggerDistributionOnceAndStream.Params(
			cutOffDays = params.second.days,
			filterForMood = params.first
		)

	/**
	 * Falls back to SEVEN_DAYS and UNDEFINED because a subject's value is nullable in its type.
	 */
	fun navigateToDetails() {
		_events.triggerEvent(
			StatisticsUiEvent.FilterSelection(
				currentTimeframe = _selectedDiagramTimeFrame.value
					?: DiagramTimeframe.SEVEN_DAYS,
				cravingFilter = _selectedFilterSubject.value ?: CravingIntensityScale.UNDEFINED
			)
		)
	}

	/**
	 * A new timeframe reruns every pipeline built on dataFilterConfig and the timeframe copy into
	 * the state.
	 */
	fun selectTimeframe(lastWeek: DiagramTimeframe) {
		_selectedDiagramTimeFrame.onNext(lastWeek)
	}

	/**
	 * Reads the timeframe from the view state rather than the subject, and uses SEVEN_DAYS if the
	 * state is null.
	 */
	fun emitTimeframeEvent() {
		val state = _state.value
		_events.triggerEvent(
			StatisticsUiEvent.TimespanSelection(state?.selectTimeFrame ?: DiagramTimeframe.SEVEN_DAYS)
		)
	}

	/**
	 * Disposing stops all pipelines, so nothing writes to the LiveData after the ViewModel is
	 * cleared.
	 */
	override fun onCleared() {
		super.onCleared()
		disposables.dispose()
	}

	val events get(): LiveData<Event<StatisticsUiEvent>> = _events
	/**
	 * Public LiveData for statistics entries
	 */
	val entries: LiveData<List<StatisticsItem.CravingStatisticsItem>> get() = _entriesStreamLiveData
	val state: LiveData<CravingStatisticViewState> get() = _state

	/**
	 * Position 0 selects NONEXISTENT up to 3 for HIGH; any other position, such as -1 or 4,
	 * selects UNDEFINED, and every choice refreshes the filtered pipelines.
	 */
	fun selectIntensityScale(position: Int) {
		_selectedFilterSubject.onNext(
			when (position) {
				0 -> CravingIntensityScale.NONEXISTENT
				1 -> CravingIntensityScale.LOW
				2 -> CravingIntensityScale.MEDIUM
				3 -> CravingIntensityScale.HIGH
				else -> CravingIntensityScale.UNDEFINED
			}
		)
	}
}
