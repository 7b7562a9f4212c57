/*
 * Turns the two reminder streams from ReminderInteractor into a single list-screen state exposed
 * as LiveData. Custom and substitution summaries are each mapped to items, merged by
 * combineLatest, deduplicated and wrapped as an empty or content state, all subscribed on the io
 * scheduler. The one subscription is opened in init and held in a CompositeDisposable that
 * onCleared clears.
 */
package feature.reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import feature.reminder.ui.component.ComponentStabilityMarker
import feature.reminder.ui.component.ReminderHeaderItem
import feature.reminder.ui.component.ReminderSummaryItem
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import library.core.util.LocalizedString
import library.data.interactor.ReminderInteractor
import library.data.usecase.listMap
import timber.log.Timber
import feature.reminder.ui.ContentListViewState
import feature.reminder.ui.EmptyListViewState
import feature.reminder.ui.ReminderStrings
import feature.reminder.ui.ViewState

internal class ReminderListViewModel(private val reminderDataStore: ReminderInteractor) : ViewModel() {

    /**
     * Written only from the background subscription, hence postValue below; viewState exposes it
     * read-only to observers.
     */
    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = mutableViewState

    private val disposables = CompositeDisposable()

    init {
        val singleReminders = reminderDataStore.streamCustomReminderSummaries()
            .listMap { it.toModel() }
        val substituteReminders = reminderDataStore.streamSubstitutionReminderSummaries()
            .listMap { it.toModel() }

        // combineLatest emits nothing until both streams have produced a list, then rebuilds on
        // each later emission from either; distinctUntilChanged drops a rebuilt list equal to the
        // previous one.
        Flowable.combineLatest(
            singleReminders,
            substituteReminders,
            { single, substitution -> buildReminderList(single, substitution) }
        ).distinctUntilChanged()
            .map { updateViewState(it) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { mutableViewState.postValue(it) }
            ).addTo(disposables)
    }

    /**
     * Custom items always come first, then the substitution section; e.g. 2 custom and 1
     * substitution reminder give [c1, c2, header, s1].
     */
    private fun buildReminderList(
        singleReminders: List<ReminderSummaryItem>,
        substitutionReminders: List<ReminderSummaryItem>
    ) = singleReminders + buildSubstitutionSection(substitutionReminders, singleReminders)

    // Non-empty substitution reminders are preceded by their own header item
    private fun buildSubstitutionSection(physiologicalReminders: List<ReminderSummaryItem>, singleReminders: List<ReminderSummaryItem>): List<ComponentStabilityMarker> =
        if (physiologicalReminders.isNotEmpty()) {
            // The header's last argument is true only when custom reminders are listed above it.
            listOf(
                ReminderHeaderItem(
                    LocalizedString.ResourceString(ReminderStrings.substitutionHeaderTitle),
                    LocalizedString.ResourceString(ReminderStrings.substitutionHeaderSubtitle),
                    singleReminders.isNotEmpty()
                )
            ) + physiologicalReminders
        } else {
            physiologicalReminders
        }

    /**
     * Both streams empty yields EmptyListViewState; any item, even substitutions alone with their
     * header, yields a content state.
     */
    private fun updateViewState(items: List<ComponentStabilityMarker>) =
        if (items.isEmpty()) {
            EmptyListViewState()
        } else {
            ContentListViewState(items)
        }

    override fun onCleared() {
        super.onCleared()
        // Disposes the stream subscription so nothing more is posted once the view model is gone.
        disposables.clear()
    }
}
