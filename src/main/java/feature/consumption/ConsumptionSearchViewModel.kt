/*
 * Backs a substance search screen by turning typed queries into a live list of matching results
 * and turning list interactions into one-shot events. Each query goes into a subject, which feeds
 * a filtered-list use case whose latest output is mapped and posted to the results LiveData. Taps
 * on entries and the add button become Event-wrapped SearchEvents, while add and remove calls run
 * their use cases and only log errors. All subscriptions share one CompositeDisposable that is
 * disposed when the ViewModel is cleared.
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
import library.data.usecase.AddUserEnteredSubstanceUsecase
import library.data.usecase.RemoveSubstanceByNameUsecase
import library.data.usecase.StreamFilteredSubstanceListUsecase
import timber.log.Timber

class ConsumptionSearchViewModel(
    streamFilteredSubstanceListOnce: StreamFilteredSubstanceListUsecase,
    private val addUserEnteredSubstance: AddUserEnteredSubstanceUsecase,
    private val removeSubstanceByName: RemoveSubstanceByNameUsecase
) : ViewModel(),
    SearchEntryListController.EntrySelectionInteractionListener{

    private val results = MutableLiveData<SearchResultModel>()
    private val events = MutableLiveData<Event<SearchEvent>>()
    private val disposables = CompositeDisposable()
    /**
     * The default empty string means a search runs as soon as the ViewModel is built, before any
     * submitQuery call.
     */
    private val querySubject = BehaviorSubject.createDefault("")

    /**
     * LATEST keeps only the newest query under backpressure, and switchMap drops the previous
     * stream, so stale results never overwrite newer ones. postValue is used because emissions may
     * arrive off the main thread.
     */
    init {
        // Each new query switches to a fresh stream of matching substances.
        querySubject
            .toFlowable(BackpressureStrategy.LATEST)
            .map { StreamFilteredSubstanceListUsecase.FilterParams(it) }
            .switchMap(streamFilteredSubstanceListOnce::invoke)
            .map { it.mapToViewModel() }
            .subscribeBy(
                onError = Timber::e,
                onNext = { results.postValue(it) }
            )
            .addTo(disposables)
    }

    fun submitQuery(query: String) {
        querySubject.onNext(query)
    }

    fun getResults(): LiveData<SearchResultModel> {
        return results
    }

    fun getEvents(): LiveData<Event<SearchEvent>> = events

    /**
     * ResetSearchEvent fires only after the add completes; on failure the error is logged and no
     * event is sent.
     */
    fun onNewDeliveryMethodConfirmed(entryName: String) {
        addUserEnteredSubstance(AddUserEnteredSubstanceUsecase.AddSubstanceParam(entryName))
            .subscribeBy(
                onError = Timber::e,
                onComplete = { events.triggerEvent(SearchEvent.ResetSearchEvent) }
            )
            .addTo(disposables)
    }

    override fun onAddNewEntryClicked() {
        events.triggerEvent(SearchEvent.AddNewEntryEvent)
    }

    /**
     * Disposing here stops every pipeline before the ViewModel goes away.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * No event is triggered here, and a failed removal is only logged.
     */
    override fun onRemoveEntryClicked(entry: SearchEntryModel) {
        removeSubstanceByName(RemoveSubstanceByNameUsecase.RemoveSubstanceParam(entry.name))
            .subscribeBy(onError = Timber::e)
            .addTo(disposables)
    }

    override fun onSearchEntryClicked(entry: SearchEntryModel) {
        events.triggerEvent(SearchEvent.EntrySelectedEvent(entry))
    }
}
