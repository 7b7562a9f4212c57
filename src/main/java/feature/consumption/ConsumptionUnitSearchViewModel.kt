/*
 * Drives a searchable list of consumption units. Each submitted query becomes filter params, which
 * are switched onto a stream from the filtering use case. Each emitted list of entries is mapped
 * and posted as the search result. Clicks from the entry list either emit one-off search events or
 * call the add and remove use cases. Every subscription sits in one composite that is disposed
 * when the view model is cleared.
 */
package feature.consumption

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.BackpressureStrategy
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
import library.data.usecase.AddUserEnteredConsumptionUnitUsecase
import library.data.usecase.RemoveUserEnteredConsumptionUnitUsecase
import library.data.usecase.StreamFilteredConsumptionUnitsUsecase
import timber.log.Timber

internal class ConsumptionUnitSearchViewModel(
    streamFilteredConsumptionUnits: StreamFilteredConsumptionUnitsUsecase,
    private val addUserEnteredConsumptionUnit: AddUserEnteredConsumptionUnitUsecase,
    private val removeUserEnteredConsumptionUnit: RemoveUserEnteredConsumptionUnitUsecase
) : ViewModel(), SearchEntryListController.EntrySelectionInteractionListener {

    /**
     * Filled with postValue, so results can arrive from any thread and reach observers on the main
     * thread.
     */
    private val searchResults: MutableLiveData<SearchResultModel> = MutableLiveData()
    fun getSearchResults(): LiveData<SearchResultModel> = searchResults

    private val events: MutableLiveData<Event<SearchEvent>> = MutableLiveData()
    fun getEvents(): LiveData<Event<SearchEvent>> = events

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Seeded with an empty query, so the results stream starts as soon as the view model is built,
     * before any query is submitted.
     */
    private val querySubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    init {
        // switchMap drops the stream for an older query once a newer one arrives, so only the
        // latest query's results are posted. An error terminates this pipeline, and later queries
        // then produce no results.
        querySubject
            .toFlowable(BackpressureStrategy.LATEST)
            .map { query -> StreamFilteredConsumptionUnitsUsecase.ConsumptionUnitFilterParams(query) }
            .switchMap { params -> streamFilteredConsumptionUnits.invoke(params) }
            .map { entries -> entries.mapToViewModel() }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = searchResults::postValue
            )
            .addTo(disposables)
    }

    fun submitQuery(query: String) {
        querySubject.onNext(query)
    }

    /**
     * ResetSearchEvent is emitted only after the add completes; a failure is only logged.
     */
    fun onNewDeliveryMethodConfirmed(consumptionUnitName: String) {
        addUserEnteredConsumptionUnit.invoke(AddUserEnteredConsumptionUnitUsecase.AddConsumptionUnitParam(consumptionUnitName))
            .subscribeBy(
                onError = Timber::e,
                onComplete = {
                    events.triggerEvent(SearchEvent.ResetSearchEvent)
                }
            )
            .addTo(disposables)
    }

    override fun onAddNewEntryClicked() {
        events.triggerEvent(SearchEvent.AddNewEntryEvent)
    }

    /**
     * Disposing stops the query pipeline and any add or remove still running.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Removal is keyed by the entry's name; no event is emitted here.
     */
    override fun onRemoveEntryClicked(entry: SearchEntryModel) {
        removeUserEnteredConsumptionUnit.invoke(RemoveUserEnteredConsumptionUnitUsecase.RemoveConsumptionUnitParam(entry.name))
            .subscribeBy(onError = Timber::e)
            .addTo(disposables)
    }

    override fun onSearchEntryClicked(entry: SearchEntryModel) {
        events.triggerEvent(SearchEvent.EntrySelectedEvent(entry))
    }
}
