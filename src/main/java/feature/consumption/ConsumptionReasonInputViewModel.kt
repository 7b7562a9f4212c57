/*
 * Builds the screen state for picking consumption reasons by combining five streams (the reasons
 * selected under `selectedIndex`, the default categories, user-entered reasons, last-used reasons
 * and the search query) into one `ConsumptionReasonInputViewState` published through LiveData.
 * User actions call use cases that change the stored data, and the changes come back through those
 * same streams, so the state is never edited directly by the click handlers. Every subscription
 * goes into one `CompositeDisposable`, which is disposed in `onCleared`.
 */
package feature.consumption

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import library.core.util.Event
import library.core.util.setValueIfNotNull
import library.core.util.triggerEvent
import library.data.entity.mood.MoodReasonEntity
import library.data.entity.substance.ConsumptionReasonCategory
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.provider.ResourceProvider
import library.data.usecase.AddUserEnteredConsumptionReasonOnce
import library.data.usecase.GetDefaultConsumptionReason
import library.data.usecase.SetUserReasonInvisible
import library.data.usecase.StreamLastUsedConsumptionReasons
import library.data.usecase.StreamSelectedConsumptionUsecase
import library.data.usecase.StreamUserEnteredConsumptionReasons
import library.data.usecase.ToggleSelectedConsumptionReasonOnce
import timber.log.Timber
import model.ConsumptionEntry
import model.EntryCategory

/**
 * `selectedIndex` goes both to the selected-reasons stream and to every toggle call, so selections
 * are read and written under the same index.
 */
class ConsumptionReasonInputViewModel(
    val selectedIndex: Int,
    getDefaultMoodReason: GetDefaultConsumptionReason,
    getSelectedMoodReasonsOnceAndStream: StreamSelectedConsumptionUsecase,
    getUserEnteredReasonOnceAndStream: StreamUserEnteredConsumptionReasons,
    getLastUsedReasonOnceAndStream: StreamLastUsedConsumptionReasons,
    private val setUserReasonInvisible: SetUserReasonInvisible,
    private val toggleSelectedMoodReasonOnce: ToggleSelectedConsumptionReasonOnce,
    private val addUserEnteredReasonOnce: AddUserEnteredConsumptionReasonOnce,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val _viewState = MutableLiveData<ConsumptionReasonInputViewState>()
    private val _reasonInputEvent = MutableLiveData<Event<ReasonInputEvent>>()
    private val _resetSearchQueryEvent = MutableLiveData<Event<Boolean>>()

    /**
     * The empty default lets `combineLatest` emit before the user types, and an empty query
     * matches every name because `contains("")` is always true.
     */
    private val _searchQuery = BehaviorSubject.createDefault<String>("")

    val viewState: LiveData<ConsumptionReasonInputViewState>
        get() = _viewState

    val reasonInputEvent: LiveData<Event<ReasonInputEvent>>
        get() = _reasonInputEvent

    val resetSearchQueryEvent: LiveData<Event<Boolean>>
        get() = _resetSearchQueryEvent

    init {
        // Seeds the state with only the two category labels, so the combiner below has a value to
        // `copy` from on its first run.
        _viewState.setValue(
            ConsumptionReasonInputViewState(
                userEnteredCategoryLabel = resourceProvider.getString(R.string.consumption_input_user_category),
                lastUsedCategoryLabel = resourceProvider.getString(R.string.consumption_input_last_entry_label)
            )
        )

        // `combineLatest` waits until each of the five sources has emitted once, then rebuilds the
        // whole state from the latest value of each source whenever any one of them emits.
        Flowable.combineLatest(
            getSelectedMoodReasonsOnceAndStream.invoke(selectedIndex),
            getDefaultMoodReason.invoke(Unit).toFlowable(),
            getUserEnteredReasonOnceAndStream.invoke(Unit),
            getLastUsedReasonOnceAndStream.invoke(Unit),
            _searchQuery.toFlowable(BackpressureStrategy.LATEST),
            { selectedEntries, defaultEntries, userEnteredEntries, lastUsedReasonEntities, query ->
                // Without a current state only the category labels are emitted
                _viewState.value?.copy(
                    defaultCategories = defaultEntries.mapDefaultItems(
                        selectedEntries
                    ),
                    lastEnteredEntries = lastUsedReasonEntities.mapEntityToModel {
                        // Selection is decided by `contains`, so an entry counts as selected only
                        // when it equals a selected entity by `ConsumptionReasonEntity` equality.
                        selectedEntries.contains(it)
                    },
                    selectedEntries = selectedEntries.mapEntityToModel { true },
                    userEnteredEntries = userEnteredEntries.mapEntityToModel { selectedEntries.contains(it) },
                    searchResults = filterSearchResults(
                        query,
                        defaultEntries,
                        userEnteredEntries
                    )
                        .mapEntityToModel { selectedEntries.contains(it) }
                        .sortedBy { it.name.lowercase() },
                    searchQuery = query
                ) ?: ConsumptionReasonInputViewState(
                    userEnteredCategoryLabel = resourceProvider.getString(R.string.consumption_input_user_category),
                    lastUsedCategoryLabel = resourceProvider.getString(R.string.consumption_input_last_entry_label)
                )
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { state -> _viewState.setValueIfNotNull { state } },
                this::logError
            ).addTo(disposables)
    }

    private fun logError(e: Throwable) {
        Timber.e(e)
    }

    /**
     * Flattens every default category's entries, appends the user-entered ones and keeps names
     * containing the query in any case; for example "str" matches "Stress". Duplicates present in
     * both lists are kept.
     */
    private fun filterSearchResults(
        query: String,
        defaultEntries: List<ConsumptionReasonCategory>,
        userEnteredEntries: List<ConsumptionReasonEntity>
    ): List<ConsumptionReasonEntity> {
        val allDefaults = mutableListOf<ConsumptionReasonEntity>()
        defaultEntries.forEach { allDefaults.addAll(it.entries) }
        return (allDefaults + userEnteredEntries)
            .filter {
                it.name.contains(query, ignoreCase = true)
            }
            .sortedBy { it.name.lowercase() }
    }

    /**
     * Turns each default category into an `EntryCategory` whose entries carry the category name,
     * their selection flag and a case-insensitive alphabetical order.
     */
    private fun List<ConsumptionReasonCategory>.mapDefaultItems(selectedEntries: List<ConsumptionReasonEntity>): List<EntryCategory> =
        this.map {
            EntryCategory(
                it.name,
                it.entries
                    .map { entry -> ConsumptionEntry(entry.name, it.name, selectedEntries.contains(entry)) }
                    .sortedBy { entry -> entry.name.lowercase() }
            )
        }

    /**
     * The predicate sets each entry's selection flag. Results are sorted by lowercase name, so
     * "apple" and "Apple" sort together.
     */
    private fun List<ConsumptionReasonEntity>.mapEntityToModel(isSelected: (item: ConsumptionReasonEntity) -> Boolean): List<ConsumptionEntry> =
        this.map {
            ConsumptionEntry(it.name, it.category, isSelected(it), it.userEntered)
        }.sortedBy { it.name.lowercase() }

    /**
     * Rebuilds the entity from the entry's fields for the toggle use case. The selected-reasons
     * stream then re-emits, and that re-emission refreshes the state.
     */
    fun onCravingTriggerClicked(entry: ConsumptionEntry) {
        toggleSelectedMoodReasonOnce.invoke(
            ToggleSelectedConsumptionReasonOnce.ToggleConsumptionReasonParams(
                selectedIndex, ConsumptionReasonEntity(
                    entry.name, entry.category, entry.userEntered
                )
            )
        )
            .subscribeBy(
                onError = {
                    Timber.e(it)
                }
            ).addTo(disposables)
    }

    /**
     * Only emits a one-shot `ReasonInputTriggerEvent`. `_searchQuery` keeps its value until
     * `onSearchQueryChanged` is called.
     */
    fun resetSearchQuery() {
        _reasonInputEvent.triggerEvent(ReasonInputEvent.ReasonInputTriggerEvent)
    }

    fun onSearchQueryChanged(query: String) {
        _searchQuery.onNext(query)
    }

    fun onDeleteTriggerClicked(reason: ConsumptionEntry) {
        // The entry's name, category and user-entered flag are copied into a `MoodReasonEntity`,
        // the type this use case takes. A failure is only logged.
        setUserReasonInvisible.invoke(
            MoodReasonEntity(
                reason.name,
                reason.category,
                reason.userEntered
            )
        )
            .subscribeBy(
                onError = {
                    Timber.e(it)
                }
            ).addTo(disposables)
    }

    fun onNewTriggerConfirmed(triggerName: String) {
        // The category comes from the same string resource as the user-entered category label, and
        // `true` marks the reason as user-entered.
        val entity = ConsumptionReasonEntity(
            triggerName,
            resourceProvider.getString(R.string.consumption_input_user_category),
            true
        )
        addUserEnteredReasonOnce.invoke(AddUserEnteredConsumptionReasonOnce.Params(entity))
            .andThen(Completable.defer {
                _resetSearchQueryEvent.triggerEvent(true)
                // Toggling right after the add selects the new reason under `selectedIndex`, so a
                // reason the user just typed arrives already selected.
                toggleSelectedMoodReasonOnce.invoke(
                    ToggleSelectedConsumptionReasonOnce.ToggleConsumptionReasonParams(
                        selectedIndex,
                        entity
                    )
                )
            })
            .subscribeBy(
                onError = {
                    Timber.e(it)
                }
            ).addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels the combined state stream along with any use case calls still in
        // flight, so none of them updates LiveData after the ViewModel is cleared.
        disposables.dispose()
    }
}
