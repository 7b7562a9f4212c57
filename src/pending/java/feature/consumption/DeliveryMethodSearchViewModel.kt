package feature.consumption

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.BackpressureStrategy.LATEST
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import library.core.extensions.mapToViewModel
import library.core.util.Event
import library.core.util.triggerEvent
import library.core.views.search.SearchEntryListController
import library.core.views.search.SearchEntryModel
import library.core.views.search.SearchEvent
import library.core.views.search.SearchResultModel
import library.data.usecase.AddUserEnteredDeliveryMethodUsecase
import library.data.usecase.RemoveUserEnteredDeliveryMethodUsecase
import library.data.usecase.StreamFilteredDeliveryMethodsUsecase

class DeliveryMethodSearchViewModel(
        streamFilteredDeliveryMethods: StreamFilteredDeliveryMethodsUsecase,
        private val addUserEnteredDeliveryMethod: AddUserEnteredDeliveryMethodUsecase,
        private val removeUserEnteredDeliveryMethod: RemoveUserEnteredDeliveryMethodUsecase
) : ViewModel(), SearchEntryListController.EntrySelectionInteractionListener {

    private val searchResults = MutableLiveData<SearchResultModel>()
    private val events = MutableLiveData<Event<SearchEvent>>()

    private val disposables = e7.a_2()
    /**
     * Seeded with an empty query so results are loaded before the user types anything.
     */
    private val querySubject = BehaviorSubject.createDefault("")

    init {
        // LATEST drops queued queries the filter can't keep up with, and switchMap drops the
        // previous query's stream, so stale results never replace newer ones. postValue is used
        // because emissions may arrive off the main thread.
        v7.a_2.a(querySubject
                .toFlowable(LATEST)
                .map(StreamFilteredDeliveryMethodsUsecase::DeliveryMethodFilterParams)
                .switchMap(streamFilteredDeliveryMethods::invoke)
                .map { it.mapToViewModel() }
                .subscribeBy(
                        onNext = searchResults::postValue,
                        onError = { ed.a_2.c(it) }), disposables)
    }

    fun setQuery(query: String) {
        querySubject.onNext(query)
    }

    fun getSearchResults(): LiveData<SearchResultModel> {
        return searchResults
    }

    fun getEvents(): LiveData<Event<SearchEvent>> {
        return events
    }

    fun onNewDeliveryMethodConfirmed(
            deliveryMethodName: String
    ) {
        // The search reset is posted only when the add completes; on error no event is sent.
        v7.a_2.a(addUserEnteredDeliveryMethod.invoke(AddUserEnteredDeliveryMethodUsecase.AddDeliveryMethodParam(deliveryMethodName))
                .subscribeBy(
                        onError = ed.a_2::c,
                        onComplete = { events.triggerEvent(SearchEvent.ResetSearchEvent) }
                ), disposables)
    }

    override fun onAddNewEntryClicked() {
        events.triggerEvent(SearchEvent.AddNewEntryEvent)
    }

    override fun onCleared() = disposables.d().run { super.onCleared() }

    override fun onRemoveEntryClicked(entry: SearchEntryModel) {
        // Removal is keyed by the entry name alone.
        v7.a_2.a(removeUserEnteredDeliveryMethod.invoke(RemoveUserEnteredDeliveryMethodUsecase.RemoveDeliveryMethodParam(entry.name))
                .subscribeBy(
                        onError = ed.a_2::c
                ), disposables)
    }

    override fun onSearchEntryClicked(entry: SearchEntryModel) {
        events.triggerEvent(SearchEvent.EntrySelectedEvent(entry))
    }
}
