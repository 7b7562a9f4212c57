package feature.tracking.substitution.intake.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import library.core.util.Event
import library.core.util.NavigationEvent
import library.core.util.parseWithLocale
import library.core.util.setValueIfNotNull
import library.data.usecase.GetRecordedScheduledIntakeEventByIdOnce
import library.data.usecase.GetSubstitutionForIdOnce
import library.data.usecase.IntakeEventAction
import library.data.usecase.SaveScheduledIntakeEventOnce
import library.data.util.toMillis
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import timber.log.Timber

/**
 * Shows one planned intake and records it as taken (with the amount and time given) or skipped.
 */
class SubstitutionPlanIntakeViewModel(
    private val getSubstitutionForIdOnce: GetSubstitutionForIdOnce,
    private val saveScheduledIntakeEventOnce: SaveScheduledIntakeEventOnce,
    private val getRecordedScheduledIntakeEventByIdOnce: GetRecordedScheduledIntakeEventByIdOnce
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val _viewState = MutableLiveData<SubstitutionPlanIntakeViewState>()
    val viewState: LiveData<SubstitutionPlanIntakeViewState>
        get() = _viewState

    private val _navigation = MutableLiveData<Event<NavigationEvent>>()
    val navigation: LiveData<Event<NavigationEvent>>
        get() = _navigation

    /**
     * Loads the medication of the intake and, where the intake was recorded before, the time and
     * amount recorded; otherwise it starts at the planned time with the planned amount.
     */
    fun loadIntakeState(intakeId: Long, amount: Double, scheduleTimestamp: Long) {
        Singles.zip(
            getSubstitutionForIdOnce(GetSubstitutionForIdOnce.Params(intakeId)),
            getRecordedScheduledIntakeEventByIdOnce(
                GetRecordedScheduledIntakeEventByIdOnce.IdParam(intakeId, scheduleTimestamp)
            )
        ) { intake, recordedEvents ->
            val recorded = recordedEvents.firstOrNull()
            SubstitutionPlanIntakeViewState(
                intakeId = intakeId,
                product = intake.product,
                medicineType = intake.medicineType,
                intakeAmount = (recorded?.amount ?: amount).parseWithLocale(),
                intakeTimestamp = recorded?.intakeDate?.toMillis() ?: scheduleTimestamp,
                scheduleTimestamp = scheduleTimestamp
            )
        }
            .subscribe({ _viewState.value = it }, { Timber.e(it) })
            .addTo(disposables)
    }

    fun onAmountChange(amount: String) {
        _viewState.setValueIfNotNull { it.copy(intakeAmount = amount) }
    }

    /**
     * The date picker counts months from 0; the time of day is kept.
     */
    fun onDateSubmitted(dayOfMonth: Int, month: Int, year: Int) {
        _viewState.setValueIfNotNull {
            val intakeDate = it.intakeDate()
            val date = LocalDateTime.of(year, month + 1, dayOfMonth, intakeDate.hour, intakeDate.minute)
            it.copy(intakeTimestamp = date.toMillis())
        }
    }

    /**
     * The date is kept; seconds become zero.
     */
    fun onTimeSubmitted(hour: Int, minute: Int) {
        _viewState.setValueIfNotNull {
            val date = it.intakeDate().withHour(hour).withMinute(minute).withSecond(0).withNano(0)
            it.copy(intakeTimestamp = date.toMillis())
        }
    }

    /**
     * Records the intake as taken; an amount of zero is refused and marked on the screen instead.
     */
    fun onContinueClicked() {
        val state = _viewState.value ?: return
        if (state.isAmountZero) {
            _viewState.value = state.copy(isValidateInput = true)
            return
        }
        save(state, IntakeEventAction.TAKEN)
    }

    fun onSkipClicked() {
        _viewState.value?.let { save(it, IntakeEventAction.SKIPPED) }
    }

    private fun save(state: SubstitutionPlanIntakeViewState, action: IntakeEventAction) {
        saveScheduledIntakeEventOnce(
            SaveScheduledIntakeEventOnce.Params(
                state.intakeId,
                state.intakeTimestamp,
                state.scheduleTimestamp,
                action,
                state.amount
            )
        )
            .subscribe({ leave() }, { Timber.e(it) })
            .addTo(disposables)
    }

    private fun leave() {
        _navigation.value = Event(NavigationEvent(SubstitutionPlanIntakeFragmentDirections.actionLeaveSubstitutionGraph()))
    }

    private fun SubstitutionPlanIntakeViewState.intakeDate(): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(intakeTimestamp), ZoneId.systemDefault())

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
