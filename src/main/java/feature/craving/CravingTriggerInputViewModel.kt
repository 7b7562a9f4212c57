/*
 * Builds the screen state for picking craving triggers from five reactive sources: selected,
 * default, user-entered and last-used triggers, plus the search text. The init block combines
 * these sources into one CravingTriggerInputViewState, which it recomputes whenever any of them
 * emits. User actions call the add, toggle and hide use cases. Those calls never touch the state
 * directly; new lists arrive only when the underlying streams re-emit.
 */
package feature.craving

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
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
import library.data.entity.craving.CravingTriggerCategory
import library.data.entity.craving.TriggerEntity
import library.data.provider.ResourceProvider
import library.data.usecase.AddUserEnteredTriggerOnce
import library.data.usecase.GetDefaultCravingTrigger
import library.data.usecase.GetLastUsedTriggerOnceAndStream
import library.data.usecase.GetSelectedTriggerOnceAndStream
import library.data.usecase.GetUserEnteredTriggerOnceAndStream
import library.data.usecase.SetUserTriggerInvisible
import library.data.usecase.ToggleSelectedCravingTriggerOnce
import model.craving.TriggerCategoryModel
import model.craving.TriggerModel
import timber.log.Timber

class CravingTriggerInputViewModel(
    getDefaultCravingTrigger: GetDefaultCravingTrigger,
    getSelectedTriggerOnceAndStream: GetSelectedTriggerOnceAndStream,
    getUserEnteredTriggerOnceAndStream: GetUserEnteredTriggerOnceAndStream,
    getLastUsedTriggerOnceAndStream: GetLastUsedTriggerOnceAndStream,
    private val setUserTriggerInvisibleUseCase: SetUserTriggerInvisible,
    private val toggleSelectedTriggerUseCase: ToggleSelectedCravingTriggerOnce,
    private val addUserEnteredTriggerUseCase: AddUserEnteredTriggerOnce,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Holds the combined state subscription and every use case call, so that onCleared can cancel
     * all of them together.
     */
    private val disposables = CompositeDisposable()
    private val _viewState = MutableLiveData<CravingTriggerInputViewState>()
    private val _navigationEvents = MutableLiveData<Event<CravingInputEvent>>()
    private val _addedEvent = MutableLiveData<Event<Boolean>>()
    val viewState: LiveData<CravingTriggerInputViewState>
        get() = _viewState
    val navigationEvents: LiveData<Event<CravingInputEvent>>
        get() = _navigationEvents
    val addedEvent: LiveData<Event<Boolean>>
        get() = _addedEvent
    /**
     * Starts with "" so that combineLatest has a query value before the user types, and an empty
     * string matches every trigger name.
     */
    private val searchQuery: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * Compares names with String ordering, where uppercase letters sort before lowercase ones, so
     * "Beer" comes before "apple".
     */
    class EntryNameComparator : Comparator<TriggerModel> {
        override fun compare(a: TriggerModel, b: TriggerModel) =
            compareValues(a.name, b.name)
    }

    /**
     * Lowercases both names before comparing, so "apple" comes before "Beer".
     */
    class CaseInsensitiveEntryComparator : Comparator<TriggerModel> {
        override fun compare(a: TriggerModel, b: TriggerModel) =
            compareValues(a.name.lowercase(), b.name.lowercase())
    }

    /**
     * Orders names the same way as CaseInsensitiveEntryComparator.
     */
    class CaseInsensitiveTriggerComparator : Comparator<TriggerModel> {
        override fun compare(a: TriggerModel, b: TriggerModel) =
            compareValues(a.name.lowercase(), b.name.lowercase())
    }

    /**
     * Fires addedEvent as soon as this is called, not when the returned Completable is subscribed.
     * The caller wraps it in Completable.defer so the event fires only after the add has finished.
     */
    private fun toggleTriggerSelection(
        triggerEntity: TriggerEntity
    ): Completable {
        _addedEvent.triggerEvent(true)
        return toggleSelectedTriggerUseCase(
            ToggleSelectedCravingTriggerOnce.Params(triggerEntity = triggerEntity)
        )
    }

    private fun updateViewState(newState: CravingTriggerInputViewState) {
        _viewState.setValueIfNotNull { newState }
    }

    private fun handleError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Flattens the entries of every category in category order, then appends the user-entered
     * triggers. It keeps each trigger whose name contains the query, ignoring case, so "BE"
     * matches "Beer". A name found in both lists appears twice.
     */
    private fun filterByQuery(
        query: String,
        defaultTriggers: List<CravingTriggerCategory>,
        userEnteredTriggers: List<TriggerEntity>
    ): List<TriggerEntity> {
        val defaultTriggersList: MutableList<TriggerEntity> = mutableListOf()
        defaultTriggers.forEach { defaultTriggersList.addAll(it.entries) }
        val triggersList = defaultTriggersList + userEnteredTriggers
        return triggersList.filter { it.name.contains(query, ignoreCase = true) }
    }

    /**
     * Keeps the order of the categories but sorts the entries inside each one. An entry counts as
     * selected when an equal TriggerEntity is in the selected list.
     */
    private fun mapCategoriesToItems(
        defaultCategory: List<CravingTriggerCategory>,
        selectedTriggers: List<TriggerEntity>
    ): List<TriggerCategoryModel> =
        defaultCategory.map { category ->
            category
                .entries
                .map { entry ->
                    TriggerModel(
                        name = entry.name,
                        category = category.name,
                        isSelected = selectedTriggers.contains(entry)
                    )
                }
                .sortedWith(CaseInsensitiveEntryComparator())
                .let { sortedTriggers ->
                    TriggerCategoryModel(category.name, sortedTriggers)
                }
        }

    /**
     * The predicate supplies each model's selected flag, and the result is sorted
     * case-insensitively by name.
     */
    private fun toEntityModels(
        triggers: List<TriggerEntity>,
        isSelected: (TriggerEntity) -> Boolean
    ): List<TriggerModel> =
        triggers
            .map { trigger ->
                TriggerModel(
                    name = trigger.name,
                    isSelected = isSelected(trigger),
                    category = trigger.category,
                    userEntered = trigger.userEntered
                )
            }
            .sortedWith(CaseInsensitiveTriggerComparator())

    fun addUserEnteredTrigger(
        triggerName: String
    ) {
        // The trigger gets the localized user category label as its category, which is the same
        // label shown as userEnteredCategoryLabel.
        val trigger = TriggerEntity(
            name = triggerName,
            category = resourceProvider.getString(R.string.craving_input_user_category),
            userEntered = true
        )

        // Once stored, the new trigger is selected right away
        addUserEnteredTriggerUseCase.invoke(AddUserEnteredTriggerOnce.Params(trigger))
            .andThen(Completable.defer { toggleTriggerSelection(trigger) })
            .subscribeBy(onError = { Timber.e(it) })
            .addTo(disposables)
    }

    init {
        // Seeds the state with both labels, because the combiner copies the current value and so
        // keeps the labels on every later emission.
        _viewState.value = CravingTriggerInputViewState(
            userEnteredCategoryLabel = resourceProvider.getString(R.string.craving_input_user_category),
            lastSelectedEntriesLabel = resourceProvider.getString(R.string.craving_input_last_entry)
        )
        val selectedEntries = getSelectedTriggerOnceAndStream(Unit)
        // This source emits once, so it supplies the same categories to every recomputation.
        val defaultCategories = getDefaultCravingTrigger(Unit).toFlowable()
        val userEnteredEntries = getUserEnteredTriggerOnceAndStream(Unit)
        val lastEntries = getLastUsedTriggerOnceAndStream(Unit)
        // LATEST drops intermediate queries when typing outpaces the combiner and keeps only the
        // newest one.
        val query = searchQuery.toFlowable(BackpressureStrategy.LATEST)
        // Emits nothing until all five sources have emitted at least once. After that, a change in
        // any one source rebuilds every list.
        Flowables
            .combineLatest(
                selectedEntries,
                defaultCategories,
                userEnteredEntries,
                lastEntries,
                query
            ) { selectedEntries, defaultEntries, userEnteredEntries, lastEntries, query ->

                val lastEntriesItems = toEntityModels(lastEntries) { selectedEntries.contains(it) }

                val categoryItems = mapCategoriesToItems(
                    defaultCategory = defaultEntries,
                    selectedTriggers = selectedEntries
                )

                // Every entry in this list is selected by definition, so the predicate is always
                // true.
                val selectedItems = toEntityModels(selectedEntries) { true }

                val userEnteredItems =
                    toEntityModels(userEnteredEntries) { selectedEntries.contains(it) }

                // This re-sorts case-insensitively, matching the order from toEntityModels. For
                // "apple" and "Beer" the result is "apple", "Beer".
                val searchResultItems = toEntityModels(
                    filterByQuery(
                        query = query,
                        defaultTriggers = defaultEntries,
                        userEnteredTriggers = userEnteredEntries
                    )
                ) { selectedEntries.contains(it) }.sortedWith(CaseInsensitiveEntryComparator())

                // Falls back to a state with only the labels when there is no current value, which
                // drops the lists computed above.
                _viewState.value?.copy(
                    defaultCategories = categoryItems,
                    selectedEntries = selectedItems,
                    searchResults = searchResultItems,
                    searchQuery = query,
                    userEnteredEntries = userEnteredItems,
                    lastSelectedEntries = lastEntriesItems
                ) ?: CravingTriggerInputViewState(
                    userEnteredCategoryLabel = resourceProvider.getString(R.string.craving_input_user_category),
                    lastSelectedEntriesLabel = resourceProvider.getString(R.string.craving_input_last_entry)
                )
            }.observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(
                Schedulers.io()
            ).subscribe(
                { newState -> updateViewState(newState) },
                { throwable -> handleError(throwable) }
            ).addTo(disposables)
    }

    /**
     * Disposing cancels the combined stream and any pending use case calls, so no later result can
     * post to LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Each new query re-runs the whole combiner, not just the search results.
     */
    fun setSearchQuery(query: String) {
        searchQuery.onNext(query)
    }

    fun onAddTriggerClicked() {
        _navigationEvents.triggerEvent(CravingInputEvent.Delete)
    }

    /**
     * Rebuilds the entity from the model's fields, so it matches the stored trigger only if those
     * three fields are equal. The new selection reaches the screen through the selected-trigger
     * stream, and no addedEvent is fired.
     */
    fun onCravingTriggerClicked(entry: TriggerModel) {
        toggleSelectedTriggerUseCase(
            ToggleSelectedCravingTriggerOnce.Params(
                TriggerEntity(
                    name = entry.name,
                    category = entry.category,
                    userEntered = entry.userEntered
                )
            )
        ).subscribeBy(
            onError = { Timber.e(it) }
        ).addTo(disposables)
    }

    /**
     * The screen changes only if the user-entered stream re-emits after this call.
     */
    fun onDeleteTriggerClicked(trigger: TriggerModel) {
        TriggerEntity(
            name = trigger.name,
            category = trigger.category,
            userEntered = trigger.userEntered
        ).also { triggerEntity ->
            setUserTriggerInvisibleUseCase(
                SetUserTriggerInvisible.Params(
                    triggerEntity = triggerEntity
                )
            )
                .subscribeBy(
                    onError = { Timber.e(it) }
                )
                .addTo(disposables)
        }
    }
}
