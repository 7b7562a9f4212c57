/*
 * Turns typed search text into a live list of delivery methods and lets the user add or remove
 * their own entries. setQuery feeds a subject whose latest value drives a filtered stream that
 * posts into the searchResults LiveData. Clicks from the search list become one-shot events on the
 * events LiveData. Add and remove calls run their usecases and keep the subscriptions in the
 * shared CompositeDisposable, which onCleared disposes.
 */
package feature.consumption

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
import library.data.usecase.AddUserEnteredDeliveryMethodUsecase
import library.data.usecase.RemoveUserEnteredDeliveryMethodUsecase
import library.data.usecase.StreamFilteredDeliveryMethodsUsecase
import timber.log.Timber

class DeliveryMethodSearchViewModel(
        streamFilteredDeliveryMethods: StreamFilteredDeliveryMethodsUsecase,
        private val addUserEnteredDeliveryMethod: AddUserEnteredDeliveryMethodUsecase,
        private val removeUserEnteredDeliveryMethod: RemoveUserEnteredDeliveryMethodUsecase
) : ViewModel(), SearchEntryListController.EntrySelectionInteractionListener {

    private val searchResults = MutableLiveData<SearchResultModel>()
    private val events = MutableLiveData<Event<SearchEvent>>()

    private val disposables = CompositeDisposable()
    /**
     * Seeded with an empty query, so the pipeline gets a query as soon as it subscribes in init,
     * before any setQuery call.
     */
    private val querySubject = BehaviorSubject.createDefault("")

    init {
        // LATEST backpressure keeps only the newest query if the downstream falls behind fast
        // typing.
        querySubject
                .toFlowable(LATEST)
                .map(StreamFilteredDeliveryMethodsUsecase::DeliveryMethodFilterParams)
                .switchMap(streamFilteredDeliveryMethods::invoke)
                .map { it.mapToViewModel() }
                .subscribeBy(
                        onNext = searchResults::postValue,
                        onError = { Timber.e(it) }).addTo(disposables)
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
        // The search is reset only after the add completes. On error it is only logged and no
        // event fires.
        addUserEnteredDeliveryMethod.invoke(AddUserEnteredDeliveryMethodUsecase.AddDeliveryMethodParam(deliveryMethodName))
                .subscribeBy(
                        onError = Timber::e,
                        onComplete = { events.triggerEvent(SearchEvent.ResetSearchEvent) }
                ).addTo(disposables)
    }

    override fun onAddNewEntryClicked() {
        events.triggerEvent(SearchEvent.AddNewEntryEvent)
    }

    /**
     * Disposing stops the query pipeline and any add or remove still in flight before the
     * ViewModel is cleared.
     */
    override fun onCleared() = disposables.dispose().run { super.onCleared() }

    override fun onRemoveEntryClicked(entry: SearchEntryModel) {
        // Removal is keyed by the entry name alone. Errors are only logged, and no event is
        // triggered afterwards.
        removeUserEnteredDeliveryMethod.invoke(RemoveUserEnteredDeliveryMethodUsecase.RemoveDeliveryMethodParam(entry.name))
                .subscribeBy(
                        onError = Timber::e
                ).addTo(disposables)
    }

    override fun onSearchEntryClicked(entry: SearchEntryModel) {
        events.triggerEvent(SearchEvent.EntrySelectedEvent(entry))
    }
}
