/*
 * Backs the substitution search screen and acts as the list's interaction listener. Search text is
 * pushed into a subject that starts empty, so a search for "" runs as soon as the view model is
 * built. Each query is mapped to a stream of filtered substitutions, and the newest results are
 * posted to LiveData. List taps and add/remove confirmations become either one-shot events for the
 * fragment or use case calls. All subscriptions are held in one CompositeDisposable, which is
 * released in onCleared.
 */
package feature.tracking.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import library.core.extensions.mapToViewModel
import library.core.util.Event
import library.core.util.triggerEvent
import library.core.views.search.SearchEntryListController
import library.core.views.search.SearchEntryModel
import library.core.views.search.SearchEvent
import library.core.views.search.SearchEvent.AddNewEntryEvent
import library.core.views.search.SearchEvent.EntrySelectedEvent
import library.core.views.search.SearchEvent.ResetSearchEvent
import library.core.views.search.SearchResultModel
import library.data.usecase.AddUserEnteredSubstitutionUsecase
import library.data.usecase.RemoveSubstitutionUsecase
import library.data.usecase.RemoveSubstitutionUsecase.RemoveSubstitution
import library.data.usecase.StreamFilteredSubstitutionListUsecase
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class SubstitutionSubstanceSelectionViewModel(
  streamFilteredSubstitutions: StreamFilteredSubstitutionListUsecase,
  private val addUserEnteredSubstitution: AddUserEnteredSubstitutionUsecase,
  private val removeSubstitutionByName: RemoveSubstitutionUsecase
): ViewModel(), SearchEntryListController.EntrySelectionInteractionListener {

  private val results = MutableLiveData<SearchResultModel>()
  /**
   * Each event is wrapped so the fragment can handle it through handleEventIfNotHandled.
   */
  private val events = MutableLiveData<Event<SearchEvent>>()
  /**
   * The empty default means an initial search runs before any text is typed.
   */
  private val querySubject = BehaviorSubject.createDefault("")
  private val disposables = CompositeDisposable()

  /**
   * switchMap drops the stream for the previous query when a new one arrives, so typing "a" then
   * "ab" leaves only the "ab" results flowing; postValue allows emissions from any thread, and an
   * error is logged and ends the pipeline.
   */
  init {
    // Only the results of the latest query are kept
    querySubject.toFlowable(BackpressureStrategy.LATEST)
        .map { query -> StreamFilteredSubstitutionListUsecase.SearchQueryParams(query) }
        .switchMap { searchQueryParam ->
          streamFilteredSubstitutions(searchQueryParam)
        }
        .map { searchResults -> searchResults.mapToViewModel() }
        .subscribeBy(onError = Timber::e) { searchModel ->
          results.postValue(searchModel)
        }
        .addTo(disposables)
  }

  fun submitQuery(query: String) {
    querySubject.onNext(query)
  }

  fun getSearchResults(): LiveData<SearchResultModel> {
    return results
  }

  fun getEventLiveData(): LiveData<Event<SearchEvent>> {
    return events
  }

  fun onNewSubstitutionConfirmed(substitution: String) {
    addUserEnteredSubstitution(
        AddUserEnteredSubstitutionUsecase.AddSubstitutionParams(
            substitution
        )
    )
        .subscribeBy(onError = Timber::e) {
          // Once the add completes, the reset event makes the fragment clear the query and hide
          // the keyboard.
          events.triggerEvent(ResetSearchEvent)
        }
        .addTo(disposables)
  }

  override fun onAddNewEntryClicked() {
    events.triggerEvent(AddNewEntryEvent)
  }

  override fun onCleared() {
    super.onCleared()
    // Disposes the query pipeline together with any add or remove call still pending.
    disposables.dispose()
  }

  override fun onRemoveEntryClicked(entry: SearchEntryModel) {
    // Removal goes by entry name; failures are only logged and no event is sent.
    removeSubstitutionByName(RemoveSubstitution(entry.name))
        .subscribeBy(onError = Timber::e)
        .addTo(disposables)
  }

  override fun onSearchEntryClicked(entry: SearchEntryModel) {
    // The fragment answers this event by returning the entry's name to the caller.
    events.triggerEvent(EntrySelectedEvent(entry))
  }
}
