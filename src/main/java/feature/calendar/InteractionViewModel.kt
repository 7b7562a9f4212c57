/*
 * Works out two pieces of UI state as soon as it is created: whether to show a greeting dialog
 * after an app update and whether to show the substitution-plan button. The update check chains
 * isAppUpdated into isLastUpdateHighlight and emits GreetingDialog.UPDATE only when both are true,
 * delivered through triggerEvent. Every other path completes with no value. The button flag is the
 * negation of whether the user has created a substitution. Both subscriptions start in init and
 * share one CompositeDisposable cleared in onCleared.
 */
package feature.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import feature.changelog2.ChangelogRepository
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import library.core.util.Event
import library.core.util.triggerEvent
import library.data.store.base.ApplicationInformationDataStore
import library.data.usecase.HasUserSubstitutionCreated
import app.common.ThreadWrapper
import app.common.applyThreading
import timber.log.Timber

class InteractionViewModel(
    private val threader: ThreadWrapper,
    private val changelogDataStore: ChangelogRepository,
    private val appInfo: ApplicationInformationDataStore,
    private val hasUserSubstitutionCreated: HasUserSubstitutionCreated
) : ViewModel() {

    /**
     * Starts false, so the button stays hidden until the substitution check answers.
     */
    private val showSubstitutionPlanFab = MutableLiveData(false)
    private val greetingDialogEvent = MutableLiveData<Event<GreetingDialog>>()

    private val disposables = CompositeDisposable()

    init {
        // Only this chain gets applyThreading with the threader.
        appInfo.isAppUpdated()
            .flatMapMaybe(this::maybeShowHighlightDialog)
            .applyThreading(threader)
            .subscribeBy(
                onSuccess = GreetingTrigger(greetingDialogEvent),
                onError = ErrorLogger,
                onComplete = NoUpdateLogger
            )
            .addTo(disposables)

        // Invoked with Unit; the button shows only when the result is false.
        hasUserSubstitutionCreated(Unit)
            .subscribe(this::updateSubstitutionFab, this::logError)
            .addTo(disposables)
    }

    private fun updateSubstitutionFab(hasUserCreatedSubstitution: Boolean) {
        showSubstitutionPlanFab.value = !hasUserCreatedSubstitution
    }

    private fun logError(e: Throwable) {
        Timber.e(e)
    }

    /**
     * If the app was not updated, this returns an empty Maybe without querying the changelog.
     */
    private fun maybeShowHighlightDialog(updated: Boolean): Maybe<GreetingDialog> = when {
        updated -> changelogDataStore.isLastUpdateHighlight()
            .flatMapMaybe(this::toGreetingDialog)
        else -> Maybe.empty()
    }

    private fun toGreetingDialog(showUpdate: Boolean): MaybeSource<GreetingDialog> = when {
        showUpdate -> Maybe.just(GreetingDialog.UPDATE)
        else -> Maybe.empty()
    }

    fun getShowSubstitutionPlanFab(): LiveData<Boolean> = showSubstitutionPlanFab

    fun getGreetingDialogEvent(): LiveData<Event<GreetingDialog>> = greetingDialogEvent

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Fires the dialog event with the value the chain produced.
     */
    private class GreetingTrigger(private val data: MutableLiveData<Event<GreetingDialog>>) : (GreetingDialog) -> Unit {
        override fun invoke(p1: GreetingDialog) {
            data.triggerEvent(p1)
        }
    }

    /**
     * Runs on completion without a value, meaning the app was not updated or the last update is
     * not a highlight.
     */
    private object NoUpdateLogger : () -> Unit {
        override fun invoke() {
            if (Timber.treeCount() > 0) {
                Timber.d("No update to show")
            }
        }
    }

    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Timber.e(it)
        }
    }
}
