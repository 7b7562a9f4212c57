/*
 * Turns search query strings into a live stream of filtered substitution units and exposes it,
 * with one-shot UI events, as LiveData. Queries enter through querySubject, become filter params,
 * and switch the use-case stream. The add and remove use cases run as separate subscriptions.
 * Every subscription is kept in disposables and released in onCleared.
 */
package feature.tracking.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.BackpressureStrategy.LATEST
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import library.core.extensions.mapToViewModel
import library.core.util.Event
import library.core.util.triggerEvent
import library.core.views.search.SearchEntryListController
import library.core.views.search.SearchEntryModel
import library.core.views.search.SearchEvent
import library.core.views.search.SearchResultModel
import library.data.usecase.AddUserEnteredSubstitutionUnitUsecase
import library.data.usecase.RemoveUserEnteredSubstitutionUnitUsecase
import library.data.usecase.StreamFilteredSubstitutionUnitsUsecase
import timber.log.Timber

class SubstitutionUnitSelectionViewModel(
    streamFilteredSubstitutionUnitsUsecase: StreamFilteredSubstitutionUnitsUsecase,
    private val addUserEnteredSubstitutionUnitUsecase: AddUserEnteredSubstitutionUnitUsecase,
    private val removeUserEnteredSubstitutionUnitUsecase: RemoveUserEnteredSubstitutionUnitUsecase
) : ViewModel(),
    SearchEntryListController.EntrySelectionInteractionListener {

    /**
     * The empty default starts the pipeline at once, so an unfiltered list can load before
     * anything is typed.
     */
    private val querySubject = BehaviorSubject.createDefault("")
    private val _searchResults = MutableLiveData<SearchResultModel>()
    val searchResults: LiveData<SearchResultModel> get() = _searchResults
    private val _events = MutableLiveData<Event<SearchEvent>>()
    val events: LiveData<Event<SearchEvent>> get() = _events

    private val disposables = CompositeDisposable()

    init {
        // LATEST keeps only the newest pending query, and switchMap drops the previous use-case
        // stream so stale results cannot overwrite newer ones. postValue allows emission from any
        // thread. Errors are logged, and under Rx rules an error ends this chain.
        querySubject
            .toFlowable(LATEST)
            .map(
                StreamFilteredSubstitutionUnitsUsecase::SubstitutionUnitFilterParam
            )
            .switchMap(streamFilteredSubstitutionUnitsUsecase::invoke)
            .map { it.mapToViewModel() }
            .subscribeBy(
                onError = Timber::e,
                onNext = { _searchResults.postValue(it) }
            )
            .addTo(disposables)
    }

    fun submitQuery(query: String) = querySubject.onNext(query)

    fun onNewUnitConfirmed(substitutionUnit: String) {
        // On completion the fragment is told to reset its search; a failure is only logged and
        // sends no event.
        addUserEnteredSubstitutionUnitUsecase(
            AddUserEnteredSubstitutionUnitUsecase.AddSubstitutionUnitParam(substitutionUnit)
        )
            .subscribeBy(
                onError = Timber::e,
                onComplete = { _events.triggerEvent(SearchEvent.ResetSearchEvent) }
            )
            .addTo(disposables)
    }

    /** Handles new entry click */
    override fun onAddNewEntryClicked() {
        _events.triggerEvent(SearchEvent.AddNewEntryEvent)
    }

    override fun onSearchEntryClicked(entry: SearchEntryModel) {
        // The entry is carried in the event so the fragment can return its name.
        _events.triggerEvent(SearchEvent.EntrySelectedEvent(entry))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the query pipeline and any add or remove still in flight.
        disposables.dispose()
    }

    override fun onRemoveEntryClicked(entry: SearchEntryModel) {
        // Removal is keyed by the entry's name alone; success sends no event and errors are only
        // logged.
        removeUserEnteredSubstitutionUnitUsecase(
            RemoveUserEnteredSubstitutionUnitUsecase.RemoveSubstitutionUnitParam(
                entry.name
            )
        )
            .subscribeBy(onError = Timber::e)
            .addTo(disposables)
    }
}
