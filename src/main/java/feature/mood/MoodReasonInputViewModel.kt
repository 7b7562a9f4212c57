/*
 * Builds the mood-reason picker's screen state by combining five streams: selected reasons,
 * default categories, user-entered reasons, last-used reasons and the search query. Each emission
 * from any source rebuilds every list in the state, and the search results, from the latest values
 * of all five. The combiner copies the current `_viewState`, so the labels set in `init` carry
 * over into every later state. User actions rebuild a `MoodReasonEntity` from the clicked model
 * and run a use case. Their results reach the screen only when the source streams emit again.
 * Every subscription goes into `disposables`, which is released in `onCleared`.
 */
package feature.mood

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import timber.log.Timber
import app.ui.mood.MoodReasonModel
import app.ui.mood.ReasonModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import library.core.util.Event
import library.core.util.setValueIfNotNull
import library.core.util.triggerEvent
import library.data.entity.mood.MoodReasonCategory
import library.data.entity.mood.MoodReasonEntity
import library.data.provider.ResourceProvider
import library.data.usecase.AddUserEnteredReasonOnce
import library.data.usecase.GetDefaultMoodReason
import library.data.usecase.GetLastUsedReasonOnceAndStream
import library.data.usecase.GetSelectedMoodReasonsOnceAndStream
import library.data.usecase.GetUserEnteredReasonOnceAndStream
import library.data.usecase.SetUserReasonInvisible
import library.data.usecase.ToggleSelectedMoodReasonOnce
import java.util.Locale

class MoodReasonInputViewModel(
    getDefaultMoodReason: GetDefaultMoodReason,
    getSelectedMoodReasonsOnceAndStream: GetSelectedMoodReasonsOnceAndStream,
    getUserEnteredReasonOnceAndStream: GetUserEnteredReasonOnceAndStream,
    getLastUsedReasonOnceAndStream: GetLastUsedReasonOnceAndStream,
    private val setUserReasonInvisible: SetUserReasonInvisible,
    private val toggleSelectedMoodReasonOnce: ToggleSelectedMoodReasonOnce,
    private val addUserEnteredReasonOnce: AddUserEnteredReasonOnce,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    /**
     * Holds the combine subscription and every use-case call, so that all of them stop together in
     * `onCleared`.
     */
    private val disposables = CompositeDisposable()

    private val _viewState = MutableLiveData<MoodReasonInputViewState>()
    val viewState: LiveData<MoodReasonInputViewState>
        get() = _viewState
    private val _sideEffect = MutableLiveData<Event<MoodSideEffect>>()
    val sideEffect: LiveData<Event<MoodSideEffect>>
        get() = _sideEffect
    private val _resetSearchQueryEvent = MutableLiveData<Event<Boolean>>()
    val resetSearchQueryEvent: LiveData<Event<Boolean>>
        get() = _resetSearchQueryEvent
    /**
     * Starts with a value so `combineLatest` can emit before `setSearchQuery` is ever called.
     */
    private val _searchQuery: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    init {
        // The first state carries only the two category labels; the combiner reads it back and
        // copies it, so these labels persist.
        _viewState.value = MoodReasonInputViewState(
            userEnteredCategoryLabel = resourceProvider.getString(R.string.mood_input_user_category),
            lastUsedCategoryLabel = resourceProvider.getString(R.string.mood_input_last_entry_label)
        )

        val selectedReasons: Flowable<List<MoodReasonEntity>> =
            getSelectedMoodReasonsOnceAndStream(Unit)
        // Converted to a `Flowable` to fit `combineLatest`, which pairs its latest list with every
        // later emission of the other sources.
        val defaultReason: Flowable<List<MoodReasonCategory>> =
            getDefaultMoodReason(Unit).toFlowable()
        val userEnteredReason: Flowable<List<MoodReasonEntity>> =
            getUserEnteredReasonOnceAndStream(Unit)
        val lastUsedReasons = getLastUsedReasonOnceAndStream(Unit)
        // `LATEST` keeps only the newest query when the consumer lags, so quick input such as
        // "ca", "cal", "calm" may deliver only "calm".
        val query: Flowable<String> = _searchQuery.toFlowable(BackpressureStrategy.LATEST)

        // Rebuild the view state whenever any reason source or the search query changes
        Flowables
            .combineLatest(
                selectedReasons,
                defaultReason,
                userEnteredReason,
                lastUsedReasons,
                query
            ) { selectedReasonEntities, defaultReasonEntities, userEnteredReasonEntities, lastUsedReasonEntities, q ->
                val lastUsedReasons = lastUsedReasonEntities.mapEntityToModel {
                    // A reason counts as selected only if an equal entity appears in the selected
                    // list.
                    selectedReasonEntities.contains(it)
                }
                val defaultCategories = defaultReasonEntities.mapDefaultItems(selectedReasonEntities)
                // Every entry of the selected list is by definition selected.
                val selectedTriggers = selectedReasonEntities.mapEntityToModel { true }
                val userEnteredTriggers = userEnteredReasonEntities.mapEntityToModel {
                    selectedReasonEntities.contains(it)
                }

                // Searches the flattened default entries together with the user-entered ones, then
                // marks each match by membership in the selected list.
                val searchResults = filterSearchResults(q, defaultReasonEntities, userEnteredReasonEntities)
                    .mapEntityToModel { selectedReasonEntities.contains(it) }
                    .sortedBy { it.name.lowercase(Locale.ROOT) }
                // If no state exists yet, the fallback has labels only and empty lists for this
                // emission.
                _viewState.value?.copy(
                    selectedEntries = selectedTriggers,
                    defaultCategories = defaultCategories,
                    userEnteredEntries = userEnteredTriggers,
                    searchQuery = q,
                    searchResults = searchResults,
                    lastEnteredEntries = lastUsedReasons
                ) ?: MoodReasonInputViewState(
                    userEnteredCategoryLabel = resourceProvider.getString(R.string.mood_input_user_category),
                    lastUsedCategoryLabel = resourceProvider.getString(R.string.mood_input_last_entry_label)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { newState -> _viewState.setValueIfNotNull { newState } },
                { Timber.e(it) }
            )
            .addTo(disposables)
    }

    /**
     * Disposing here stops the combine stream and any use-case call still running.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun setSearchQuery(query: String) {
        _searchQuery.onNext(query)
    }

    /**
     * Case-insensitive substring match; for example, the query "work" matches both "Work" and
     * "Homework".
     */
    private fun filterSearchResults(
        query: String,
        defaultEntries: List<MoodReasonCategory>,
        userEnteredEntries: List<MoodReasonEntity>
    ): List<MoodReasonEntity> =
        (defaultEntries.flatMap { it.entries } + userEnteredEntries)
            .filter { it.name.contains(query, ignoreCase = true) }
            .sortedBy { it.name.lowercase(Locale.ROOT) }

    /**
     * Categories keep their incoming order, while the entries inside each category are sorted by
     * name; each entry takes its category's name as its category.
     */
    private fun List<MoodReasonCategory>.mapDefaultItems(triggerItemReferenceList: List<MoodReasonEntity>): List<MoodReasonModel> =
        map { moodReasonCategory ->

            MoodReasonModel(
                moodReasonCategory.name,
                moodReasonCategory.entries.map {
                    ReasonModel(
                        it.name,
                        moodReasonCategory.name,
                        triggerItemReferenceList.contains(it),
                    )
                }.sortedBy { it.name.lowercase(Locale.ROOT) })
        }

    /**
     * Sorting on the lowercase name with `Locale.ROOT` orders "apple" before "Banana" regardless
     * of case or device locale.
     */
    private fun List<MoodReasonEntity>.mapEntityToModel(
        isSelected: (MoodReasonEntity) -> Boolean
    ) = map {
        ReasonModel(
            it.name,
            it.category,
            isSelected(it),
            it.userEntered
        )
    }.sortedBy { it.name.lowercase(Locale.ROOT) }

    /**
     * Only emits a one-shot `Clear` side effect; `_searchQuery` keeps its value until
     * `setSearchQuery` is called.
     */
    fun resetSearchQuery() {
        _sideEffect.triggerEvent(MoodSideEffect.Clear)
    }

    /**
     * Toggles the clicked reason's selection; the updated state arrives through the
     * selected-reasons stream, not from here.
     */
    fun onCravingTriggerClicked(entry: ReasonModel) {
        toggleSelectedMoodReasonOnce(
            MoodReasonEntity(
                entry.name,
                entry.category,
                entry.userEntered
            )
        )
            .subscribeBy(
                onError = { Timber.e(it) }
            )
            .addTo(disposables)
    }
    /**
     * Hides the reason through the use case; the screen changes only when the reason sources emit
     * again.
     */
    fun onDeleteTriggerClicked(reason: ReasonModel) {
        setUserReasonInvisible(
            MoodReasonEntity(
                reason.name,
                reason.category,
                reason.userEntered
            )
        )
            .subscribeBy(
                onError = { Timber.e(it) }
            )
            .addTo(disposables)
    }
    fun onNewTriggerConfirmed(triggerName: String) {
        // A new reason always goes into the user category label and is flagged as user-entered.
        val triggerEntity = MoodReasonEntity(
            triggerName,
            resourceProvider.getString(R.string.mood_input_user_category),
            true
        )
        // `andThen` runs the select step only after the add completes; if the add fails, the error
        // is logged and the reason is not selected.
        addUserEnteredReasonOnce(
            AddUserEnteredReasonOnce.Params(
                triggerEntity
            )
        )
            .andThen(
                Completable.defer {
                    // `defer` postpones calling `addTriggerAndSelect` until the add completes;
                    // without it, the reset event would fire while the chain is built, even when
                    // the add later fails.
                    addTriggerAndSelect(triggerEntity)
                }
            )
            .subscribeBy(
                onError = { Timber.e(it) }
            )
            .addTo(disposables)
    }

    /**
     * Fires the reset-search event first, then returns the toggle call that selects the new
     * reason.
     */
    private fun addTriggerAndSelect(triggerEntity: MoodReasonEntity): CompletableSource {
        _resetSearchQueryEvent.triggerEvent(true)
        return toggleSelectedMoodReasonOnce(triggerEntity)
    }

}
