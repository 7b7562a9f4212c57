/*
 * Backs the screen for adding or editing an unplanned intake by keeping one
 * SubstitutionExtraIntakeViewState in LiveData. The init block either seeds that state with the
 * preselected date and time for a new entry or loads the stored event for an existing one. Each UI
 * callback replaces the state with an edited copy. Picker requests go out through events, and the
 * results of saving or deleting go out through navigation. Save, delete and load run as Rx calls
 * held in disposables, which onCleared disposes.
 */
package feature.tracking.substitution.intake.extra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import feature.tracking.substitution.intake.plan.SubstitutionPlanIntakeFragmentDirections
import io.reactivex.rxkotlin.subscribeBy
import library.core.util.Event
import library.core.util.NavigationEvent
import library.core.util.parseWithLocale
import library.core.util.setValueIfNotNull
import library.core.util.triggerEvent
import library.data.entity.intake.IntakeEventEntity
import library.data.usecase.DeleteIntakeEventForIdOnce
import library.data.usecase.GetActiveSubstitutionOnceAndStream
import library.data.usecase.GetIntakeEventForIdOnce
import library.data.usecase.IntakeEventAction
import library.data.usecase.SaveIntakeEventOnce
import org.threeten.bp.LocalDateTime
import timber.log.Timber

class SubstitutionExtraIntakeViewModel(
    entryId: Long,
    private val preSelectedDateTime: LocalDateTime,
    private val getActiveSubstitutionOnceAndStream: GetActiveSubstitutionOnceAndStream,
    private val saveIntakeEventOnce: SaveIntakeEventOnce,
    private val getIntakeEventForIdOnce: GetIntakeEventForIdOnce,
    private val deleteIntakeEventForIdOnce: DeleteIntakeEventForIdOnce
) : ViewModel() {

    /**
     * Collects every Rx subscription made here so onCleared can dispose them together, which stops
     * pending loads, saves and deletes from calling back after the view model is cleared.
     */
    private val disposables = CompositeDisposable()

    private val _viewState = MutableLiveData<SubstitutionExtraIntakeViewState>()
    private val _navigation = MutableLiveData<Event<NavigationEvent>>()
    private val _events = MutableLiveData<Event<ExtraIntakeEvent>>()

    val events: LiveData<Event<ExtraIntakeEvent>>
        get() = _events
    val navigation: LiveData<Event<NavigationEvent>>
        get() = _navigation
    val viewState: LiveData<SubstitutionExtraIntakeViewState>
        get() = _viewState

    init {
        // -1 marks a new entry, otherwise the stored event is loaded
        if (entryId == -1L) {
            // A new entry starts from the default view state, with only the preselected date and
            // time filled in.
            _viewState.value = SubstitutionExtraIntakeViewState(intakeDate = preSelectedDateTime)
        } else {
            // If the load fails, the error is only logged and this path sets no state, so
            // viewState stays without a value.
            getIntakeEventForIdOnce.execute(GetIntakeEventForIdOnce.Params(entryId))
                .map { mapToViewState(entryId, it) }.subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { _viewState.value = it })
                .addTo(disposables)
        }
    }

    fun showTimePicker() {
        _events.triggerEvent(ExtraIntakeEvent.ShowTimePickerEvent)
    }

    fun onTimeSubmitted(hour: Int, minute: Int) {
        // Keeps the date and replaces the time. LocalDateTime.of also zeroes the seconds, so a
        // state at 14:30:45 given 9 and 5 becomes 09:05:00.
        _viewState.setValueIfNotNull {
            val time = LocalDateTime.of(
                it.intakeDate.year, it.intakeDate.month, it.intakeDate.dayOfMonth, hour, minute
            )

            it.copy(intakeDate = time)
        }
    }

    fun selectedSubstitutionChanged(it: String?) {
        // A null selection is ignored, so the current product stays as it is.
        if (it != null) {
            _viewState.setValueIfNotNull { state ->
                state.copy(product = it)
            }
        }
    }

    fun unitSelected(it: String?) {
        // A null unit is ignored, so the current unit stays as it is.
        if (it != null) {
            _viewState.setValueIfNotNull { state ->
                state.copy(unit = it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun mapToViewState(
        entryId: Long,
        unplannedIntakeEvent: IntakeEventEntity.UnplannedIntakeEventEntity
    ): SubstitutionExtraIntakeViewState {
        // Rebuilds the editable state from a stored unplanned event, taking the product and unit
        // from its intake. The entryId and intakeId are kept so a later save or delete targets the
        // same records.
        return SubstitutionExtraIntakeViewState(
            entryId = entryId,
            intakeId = unplannedIntakeEvent.intake.id,
            intakeAmount = unplannedIntakeEvent.amount.parseWithLocale(),
            product = unplannedIntakeEvent.intake.product,
            unit = unplannedIntakeEvent.intake.medicineType,
            intakeDate = unplannedIntakeEvent.intakeDate,
            isDepotInput = unplannedIntakeEvent.isDepotIntake,
            depotSize = unplannedIntakeEvent.depotSize
        )
    }

    fun onAmountChange(amount: String) {
        // The amount is kept as raw text and is only parsed when continue is clicked.
        _viewState.setValueIfNotNull {
            it.copy(intakeAmount = amount)
        }
    }

    fun onContinueClicked() {
        // Comparing with false lets a missing state pass this check, but the let below then does
        // nothing, so no save runs.
        if (viewState.value?.isProductNotEmpty == false || viewState.value?.isUnitNotEmpty == false) {
            // An empty product or unit only turns validateInput on, and nothing is saved.
            _viewState.setValueIfNotNull {
                it.copy(validateInput = true)
            }
            return
        }
        viewState.value?.let {
            // The amount is read as the field shows it ("2,5"); text that does not parse, such as
            // "abc" or "", is saved as 0.0. The
            // save runs with IntakeEventAction.TAKEN, and success leaves the substitution graph.
            saveIntakeEventOnce(
                SaveIntakeEventOnce.Params(
                    it.intakeId,
                    it.product,
                    it.unit,
                    it.entryId,
                    it.intakeDate,
                    IntakeEventAction.TAKEN,
                    it.intakeAmount.parseWithLocale(),
                    it.isDepotInput,
                    it.depotSize
                )
            ).subscribe(
                { navigateToPlan() },
                { logSaveError(it) }
            ).addTo(disposables)
        }
    }

    private fun navigateToPlan() {
        // Wraps the leave-graph action, taken from the plan fragment's directions, in an Event for
        // the observer.
        _navigation.value =
            Event(NavigationEvent(SubstitutionPlanIntakeFragmentDirections.actionLeaveSubstitutionGraph()))
    }

    private fun logSaveError(error: Throwable) {
        Timber.e(error)
    }

    fun showDatePicker() {
        _events.triggerEvent(ExtraIntakeEvent.ShowDatePickerEvent)
    }

    fun onDateSubmitted(dayOfMonth: Int, month: Int, year: Int) {
        _viewState.setValueIfNotNull {
            // The month arrives zero-based, so 0 becomes January (1) and 11 becomes December (12).
            // The hour and minute carry over from the current intakeDate.
            val time = LocalDateTime.of(
                year,
                month + 1,
                dayOfMonth,
                it.intakeDate.hour,
                it.intakeDate.minute
            )

            it.copy(intakeDate = time)
        }
    }

    fun deleteEntry() {
        viewState.value?.let {
            // Deletes by the entryId in the state and leaves the substitution graph on success. A
            // failure is only logged, and the screen stays where it is.
            deleteIntakeEventForIdOnce.invoke(it.entryId)
                .subscribe({ navigateAfterDelete() }, { logDeleteError(it) }).addTo(disposables)
        }
    }

    private fun navigateAfterDelete() {
        _navigation.value =
            Event(NavigationEvent(SubstitutionExtraIntakeFragmentDirections.actionLeaveSubstitutionGraph()))
    }

    private fun logDeleteError(error: Throwable) {
        Timber.e(error)
    }

    fun onDepotSizeChanged(depotSize: String) {
        // The depot size is stored as the raw typed text and goes into the save params unchanged.
        _viewState.setValueIfNotNull {
            it.copy(depotSize = depotSize)
        }
    }

    fun onDepotSwitchChanged(isDepot: Boolean) {
        // Only records the switch position. Both isDepotInput and depotSize are passed to the save
        // when continue is clicked.
        _viewState.setValueIfNotNull {
            it.copy(isDepotInput = isDepot)
        }
    }
}
