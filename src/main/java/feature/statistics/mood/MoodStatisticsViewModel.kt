/*
 * Turns a selected timeframe and mood filter into chart data and a statistics list for a mood
 * statistics screen. The two selections live in subjects whose combined latest values drive
 * use-case queries. Results are written into a shared chart view state and a statistics LiveData.
 * Each chart update copies the current state and replaces only its own field, so updates from the
 * pie, line, filter and timeframe streams do not erase each other. The UI requests selection
 * dialogs through one-shot events and sends choices back through selectTimeframe and
 * selectFilterByIndex.
 */
package feature.statistics.mood

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bralerix.BraleRixViewState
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
import library.data.entity.mood.MoodEntity
import library.data.entity.mood.MoodValueScale
import library.data.usecase.statistic.GetMoodEntriesForTimeFrameEventsOnceAndStream
import library.data.usecase.statistic.GetMoodTriggerByOccurenceOnceAndStream
import library.data.util.toMillis
import timber.log.Timber

class MoodStatisticsViewModel(
  initialFilter: MoodValueScale,
  initialTimeframe: DiagramTimeframe,
  getMoodTriggerByOccurrence: GetMoodTriggerByOccurenceOnceAndStream,
  getMoodEntriesForTimeFrame: GetMoodEntriesForTimeFrameEventsOnceAndStream
) : ViewModel() {

  private val statistics = MutableLiveData<List<StatisticsItem.MoodStatisticsItem>>(emptyList())
  /**
   * Starts with a default state so the requireNotNull reads in the update helpers below find a
   * value.
   */
  private val chartState = MutableLiveData(BraleRixViewState())
  private val events = MutableLiveData<Event<StatisticsUiEvent>>()
  private val disposables = CompositeDisposable()
  private val _selectedDiagramTimeFrameSubject = BehaviorSubject.createDefault(initialTimeframe)
  private val _selectedFilterSubject = BehaviorSubject.createDefault(initialFilter)

  /**
   * Both subjects start with a value, so the first (timeframe, filter) pair is emitted on
   * subscription, and another follows whenever either selection changes.
   */
  private val chartConfigStream = Flowables.combineLatest(
      _selectedDiagramTimeFrameSubject.toFlowable(BackpressureStrategy.LATEST),
      _selectedFilterSubject.toFlowable(BackpressureStrategy.LATEST)
  )

  /**
   * Reads the latest chart state at call time, so it keeps whatever the other streams have already
   * written.
   */
  private fun updateLineChartData(entries: List<DiagramEntry.MoodProgressionEntry>): BraleRixViewState =
      requireNotNull(chartState.value).copy(lineChartData = entries)

  private fun updatePieChartData(entries: List<DiagramEntry.MoodDiagramEntry>): BraleRixViewState =
      requireNotNull(chartState.value).copy(pieChartData = entries)

  private fun updateSelectedFilter(moodValueFilter: MoodValueScale): BraleRixViewState =
      requireNotNull(chartState.value).copy(selectedFilter = moodValueFilter)

  private fun updateTimeFrame(timeFrame: DiagramTimeframe): BraleRixViewState =
      requireNotNull(chartState.value).copy(selectTimeFrame = timeFrame)

  /**
   * Kotlin runs initializers in textual order, so this block must stay below the subjects and
   * chartConfigStream it subscribes to.
   */
  init {
    initFilterUpdateStreams()
    initDataUpdateStreams(getMoodTriggerByOccurrence, getMoodEntriesForTimeFrame)
  }

  private fun initDataUpdateStreams(
    getMoodTriggerByOccurrence: GetMoodTriggerByOccurenceOnceAndStream,
    getMoodEntriesForTimeFrame: GetMoodEntriesForTimeFrameEventsOnceAndStream
  ) {
    // This stream is not shared, so each of the two subscribers below gets its own subscription
    // and its own use-case call.
    val filteredEntryStream = chartConfigStream
        .switchMap { fetchEntriesForTimeframe(getMoodEntriesForTimeFrame, it) }

    // switchMap drops the query for the previous selection, so results for an older timeframe or
    // filter cannot overwrite newer ones.
    chartConfigStream
        .switchMap { fetchTriggersForTimeframe(getMoodTriggerByOccurrence, it) }
        .map(::mapToMoodEntry)
        .map(::updatePieChartData)
        .subscribeBy(onError = Timber::e, onNext = chartState::setValue)
        .addTo(disposables)

    filteredEntryStream
        .map(::mapToMoodProgressionEntry)
        .map(::updateLineChartData)
        .subscribeBy(onError = Timber::e, onNext = chartState::setValue)
        .addTo(disposables)

    filteredEntryStream
        .map(::mapToStatisticsModel)
        .subscribeBy(onError = Timber::e, onNext = statistics::setValue)
        .addTo(disposables)
  }

  private fun fetchEntriesForTimeframe(
    getMoodEntriesForTimeFrame: GetMoodEntriesForTimeFrameEventsOnceAndStream,
    pair: Pair<DiagramTimeframe, MoodValueScale>
  ): Flowable<List<MoodEntity>> {
    val timeframe = pair.first
    val scale = pair.second
    // The use case receives only the timeframe's day count together with the mood filter.
    return getMoodEntriesForTimeFrame(
        GetMoodEntriesForTimeFrameEventsOnceAndStream.TimeScaleMoodScale(timeframe.days, scale)
    )
  }

  private fun fetchTriggersForTimeframe(
    getMoodTriggerByOccurrence: GetMoodTriggerByOccurenceOnceAndStream,
    pair: Pair<DiagramTimeframe, MoodValueScale>
  ): Flowable<Map<String, Int>> {
    val timeframe = pair.first
    val scale = pair.second
    return getMoodTriggerByOccurrence(
        GetMoodTriggerByOccurenceOnceAndStream.TimeScaleMoodScale(timeframe.days, scale)
    )
  }

  /**
   * Writes the selections into the chart state as soon as they change, before any query result for
   * them arrives.
   */
  private fun initFilterUpdateStreams() {
    _selectedFilterSubject
        .map(::updateSelectedFilter)
        .subscribeBy(onError = Timber::e, onNext = chartState::setValue)
        .addTo(disposables)

    _selectedDiagramTimeFrameSubject
        .map(::updateTimeFrame)
        .subscribeBy(onError = Timber::e, onNext = chartState::setValue)
        .addTo(disposables)
  }

  private fun mapToMoodEntry(triggerOccurrence: Map<String, Int>): List<DiagramEntry.MoodDiagramEntry> {
    // Each trigger becomes one pie slice with its count, e.g. {"work"=3} gives a slice labelled
    // "work" with value 3.
    return triggerOccurrence.map { DiagramEntry.MoodDiagramEntry(it.key, it.value) }
  }

  private fun mapToMoodProgressionEntry(entities: List<MoodEntity>): List<DiagramEntry.MoodProgressionEntry> {
    // The y value is the mood's enum ordinal, so a mood with ordinal 2 plots at 2.0, and
    // reordering the enum moves the points.
    return entities.map { DiagramEntry.MoodProgressionEntry(it.entryDate.toMillis(), it.moodValue.ordinal.toFloat()) }
  }

  private fun mapToStatisticsModel(entities: List<MoodEntity>): List<StatisticsItem.MoodStatisticsItem> {
    return entities.map { StatisticsItem.MoodStatisticsItem(it.id, it.moodValue, it.entryDate.toMillis(), it.trigger) }
  }

  fun requestDetailsEvent() {
    // The fallbacks apply only if a subject holds no value.
    val scale = _selectedFilterSubject.value ?: MoodValueScale.NONEXISTENT
    val timeframe = _selectedDiagramTimeFrameSubject.value ?: DiagramTimeframe.SEVEN_DAYS
    events.triggerEvent(StatisticsUiEvent.FilterSelection(moodFilter = scale, currentTimeframe = timeframe))
  }

  fun selectTimeframe(lastWeek: DiagramTimeframe) {
    _selectedDiagramTimeFrameSubject.onNext(lastWeek)
  }

  fun requestTimeframeEvent() {
    // Takes the timeframe from the chart state, which the timeframe stream above updates whenever
    // the subject emits.
    events.triggerEvent(StatisticsUiEvent.TimespanSelection(chartState.value?.selectTimeFrame
        ?: DiagramTimeframe.SEVEN_DAYS))
  }

  override fun onCleared() {
    super.onCleared()
    // Ends every subscription, including the use-case streams.
    disposables.dispose()
  }

  fun getEvents(): LiveData<Event<StatisticsUiEvent>> = events
  fun getStatistics(): LiveData<List<StatisticsItem.MoodStatisticsItem>> = statistics
  fun getChartState(): LiveData<BraleRixViewState> = chartState

  fun selectFilterByIndex(i: Int) {
    // Indices 0 to 3 select a mood in this order, e.g. 2 gives GOOD; any other index, including
    // negative ones, selects NONEXISTENT.
    val scale = when (i) {
      0 -> MoodValueScale.BAD
      1 -> MoodValueScale.NOT_GOOD
      2 -> MoodValueScale.GOOD
      3 -> MoodValueScale.GREAT
      else -> MoodValueScale.NONEXISTENT
    }
    _selectedFilterSubject.onNext(scale)
  }
}
