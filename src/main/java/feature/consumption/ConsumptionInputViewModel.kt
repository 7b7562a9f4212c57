/*
 * Backs a form for entering or editing one or more consumption rows that share a single date and
 * time, held as an immutable ConsumptionInputViewState in LiveData and replaced by a modified copy
 * on every user action. Row reasons live in a separate store keyed by row index: toggles and
 * removals write to that store, and the stream subscribed in init copies its map back into the
 * matching rows. Picker and search screens first record the target row in selectedIndex, so their
 * results land on that row when they return. Navigation and one-off UI effects are sent as
 * single-use Event wrappers, and all Rx subscriptions kept in disposables are disposed when the
 * model is cleared.
 */
package feature.consumption

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.consumption.mapper.ConsumptionMapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import library.core.util.Event
import library.core.util.NavigationEvent
import library.core.util.requireValue
import library.core.util.setValueIfNotNull
import library.core.util.triggerEvent
import library.core.views.search.SearchEntryModel
import library.data.entity.substance.ConsumptionEntity
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.usecase.ClearSelectedConsumptionReasonOnce
import library.data.usecase.DeleteConsumptionOnce
import library.data.usecase.GetConsumptionForIdOnce
import library.data.usecase.GetLastDeliveryMethodUnitForSubstanceOnce
import library.data.usecase.GetLastUsedConsumptionUnitForSubstanceUsecase
import library.data.usecase.SaveConsumptionUsecase
import library.data.usecase.SetSelectedConsumptionReasons
import library.data.usecase.StreamSelectedConsumptionReasons
import library.data.usecase.ToggleSelectedConsumptionReasonOnce
import org.threeten.bp.LocalDateTime
import timber.log.Timber

/**
 * An entryId of -1 opens an empty form at preSelectedDateTime; any other id loads that stored
 * consumption for editing.
 */
class ConsumptionInputViewModel(
    entryId: Long,
    preSelectedDateTime: LocalDateTime,
    val saveConsumption: SaveConsumptionUsecase,
    private val deleteConsumptionOnce: DeleteConsumptionOnce,
    getConsumptionForIdOnce: GetConsumptionForIdOnce,
    private val getLastUsedUnitForSubstanceOnceOnce: GetLastUsedConsumptionUnitForSubstanceUsecase,
    private val getLastDeliveryMethodUnitForSubstanceOnce: GetLastDeliveryMethodUnitForSubstanceOnce,
    private val consumptionMapper: ConsumptionMapper,
    private val streamSelectedReasons: StreamSelectedConsumptionReasons,
    private val setStreamSelectedConsumptionReasons: SetSelectedConsumptionReasons,
    private val clearSelectedReasons: ClearSelectedConsumptionReasonOnce,
    private val toggleSelectedConsumptionReason: ToggleSelectedConsumptionReasonOnce
) : ViewModel() {

    val viewState: LiveData<ConsumptionInputViewState> get() = _viewState
    private val _viewState = MutableLiveData<ConsumptionInputViewState>()
    val navigation: LiveData<Event<NavigationEvent>> get() = _navigation
    private val _navigation = MutableLiveData<Event<NavigationEvent>>()
    /**
     * Row that the unit, delivery-method and substance pickers write into; it is set before
     * navigating away and read when the picked entry comes back.
     */
    private var selectedIndex = 0
    val effects: LiveData<Event<ReasonInputEvent>> get() = _effects
    private val _effects = MutableLiveData<Event<ReasonInputEvent>>()
    private val counter = MutableLiveData<Int>()
    private val disposables = CompositeDisposable()

    /**
     * The filter drops reason emissions that arrive before any view state exists, so reasons are
     * only merged into a loaded form.
     */
    init {
        // Keeps the selected reasons of each consumption in sync with the view state
        streamSelectedReasons(Unit)
            .filter { isViewStateLoaded() }
            .map { mapReasonsToViewState(it) }
            .subscribe(::setViewStateValue, ::logLoadError)
            .addTo(disposables)

        // New entry: the initial state has no rows from storage, only the preselected timestamp.
        if (entryId == -1L) {
            _viewState.value = ConsumptionInputViewState(eventDateTime = preSelectedDateTime)
        } else {
            // The entity's reasons are written to the store under index 0 before mapping, because
            // an edited consumption occupies the first row.
            getConsumptionForIdOnce(entryId)
                .flatMap { setReasonsForConsumption(it) }
                .map { consumptionMapper.toEventGroup(it) }
                .subscribe(::setViewStateValue, ::logLoadError)
                .addTo(disposables)
        }
    }

    /**
     * Appends a blank row; its index equals the old row count, which is the key its reasons will
     * use in the store.
     */
    fun onAddConsumptionClicked() {
        _viewState.setValueIfNotNull { viewState ->
            viewState.copy(consumptionInformation = viewState.consumptionInformation + ConsumptionInformation())
        }
    }

    fun onAmountChanged(index: Int, amount: String) {
        _viewState.setValueIfNotNull { viewState ->
            viewState.updateConsumptionAt(index) { info ->
                info.copy(amount = amount)
            }
        }
    }

    fun onConsumptionUnitSelected(entry: SearchEntryModel) {
        _viewState.setValueIfNotNull { viewState ->
            viewState.updateConsumptionAt(selectedIndex) { info -> info.copy(unit = entry.name) }
        }
    }

    fun onBackClicked() {
        _effects.triggerEvent(ReasonInputEvent.Back)
    }

    /**
     * The month is shifted by one, so a picker value of 0 becomes January (1) and 11 becomes
     * December (12); the existing hour and minute are kept.
     */
    fun onDateSubmitted(dayOfMonth: Int, month: Int, year: Int) {
        _viewState.setValueIfNotNull {
            it.copy(
                eventDateTime = LocalDateTime.of(
                    year,
                    month + 1,
                    dayOfMonth, it.eventDateTime.hour, it.eventDateTime.minute
                )
            )
        }
    }

    fun onCancelClicked() {
        _effects.triggerEvent(ReasonInputEvent.Cancel)
    }

    /**
     * Only the first row's id is deleted, which matches the single row loaded when editing;
     * nothing happens while the state is null.
     */
    fun onDeleteClicked() {
        _viewState.value?.let { viewState ->
            deleteConsumptionOnce.execute(viewState.consumptionInformation.first().id)
                .subscribe({ navigateBackOnAdd() }, { logDeleteError(it) })
                .addTo(disposables)
        }
    }

    fun onDeliveryMethodSelected(entry: SearchEntryModel) {
        _viewState.setValueIfNotNull { viewState ->
            viewState.updateConsumptionAt(selectedIndex) { info ->
                info.copy(deliveryMethod = entry.name)
            }
        }
    }

    fun openUnitPicker(index: Int) {
        selectedIndex = index
        _navigation.setValue(Event(NavigationEvent(ConsumptionDirections.toConsumptionUnitSearch())))
    }

    /**
     * Nothing is saved while the timestamp lies in the future. Each entity becomes one save
     * Completable, and concat runs them one after another, so navigation happens only after every
     * save succeeds and the first error stops the rest and is logged.
     */
    fun onSaveClicked() {
        _viewState.value?.let {
            if (it.isNotInFuture) {
                consumptionMapper.toEntities(it)
                    .map { saveConsumption(it) }
                    .let { Completable.concat(it) }
                    .subscribe(::navigateBackOnSave, ::logSaveError)
                    .addTo(disposables)
            }
        }
    }

    fun onRemoveClicked(index: Int) {
        _viewState.setValueIfNotNull { viewState ->
            viewState.removeConsumptionAt(index)
        }
        // The reason store is keyed by index, so the entries after the removed one take their
        // reasons down with them and the freed last index is emptied.
        _viewState.value?.consumptionInformation?.let { information ->
            Completable.concat((index..information.size).map {
                // Example: with four rows, removing index 1 leaves three, so indices 1, 2 and 3
                // are written; 1 and 2 receive the shifted rows' reasons and 3, past the end, gets
                // an empty list.
                setStreamSelectedConsumptionReasons(
                    SetSelectedConsumptionReasons.Params(it, information.getOrNull(it)?.reason ?: emptyList())
                )
            }).subscribe().addTo(disposables)
        }
    }

    /**
     * Only the store is changed here; the row picks up the toggled reasons through the stream
     * subscribed in init.
     */
    fun onReasonToggled(index: Int, entity: ConsumptionReasonEntity) {
        toggleSelectedConsumptionReason(
            ToggleSelectedConsumptionReasonOnce.ToggleConsumptionReasonParams(
                index,
                entity
            )
        ).subscribe()
    }

    /**
     * The reason editor receives the row index directly, since it edits the store entry for that
     * row.
     */
    fun openReasonEditor(index: Int) {
        _navigation.setValue(Event(NavigationEvent(ConsumptionDirections.toConsumptionReasonInput(index))))
    }

    fun openDeliveryMethodPicker(index: Int) {
        selectedIndex = index
        _navigation.setValue(Event(NavigationEvent(ConsumptionDirections.toDeliveryMethodSearch())))
    }

    /**
     * zipWith waits for both last-used lookups for the substance name and then fills the selected
     * row with the name, unit and delivery method in one state update.
     */
    fun onSubstitutionSelected(substance: SearchEntryModel) {
        getLastUsedUnitForSubstanceOnceOnce(
            GetLastUsedConsumptionUnitForSubstanceUsecase.Params(substance.name)
        ).zipWith(
            getLastDeliveryMethodUnitForSubstanceOnce(
                GetLastDeliveryMethodUnitForSubstanceOnce.Params(substance.name)
            )
        ) { unit, deliveryMethod -> buildSubstitutedConsumption(substance, unit, deliveryMethod) }
            .subscribeBy(onError = ::logLoadError, onSuccess = { _viewState.value = it })
            .addTo(disposables)
    }

    fun onSubstanceSearchClosed() {
        _effects.triggerEvent(ReasonInputEvent.SearchClosed)
    }

    /**
     * Keeps the current date and replaces only the hour and minute.
     */
    fun onTimeSubmitted(hour: Int, minute: Int) {
        _viewState.setValueIfNotNull {
            it.copy(
                eventDateTime = LocalDateTime.of(
                    it.eventDateTime.year,
                    it.eventDateTime.month,
                    it.eventDateTime.dayOfMonth,
                    hour,
                    minute
                )
            )
        }
    }

    fun onDateClicked() {
        _effects.triggerEvent(ReasonInputEvent.DateSelection)
    }

    fun onTimeClicked() {
        _effects.triggerEvent(ReasonInputEvent.TimeSelection)
    }

    fun onSearchButtonClicked(index: Int) {
        selectedIndex = index
        _navigation.setValue(Event(NavigationEvent(ConsumptionDirections.toConsumptionSearch())))
    }

    /**
     * The clear call is not added to disposables, so clearing them just before does not cancel it.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        clearSelectedReasons(Unit).doOnError { logLoadError(it) }.subscribe()
    }

    /**
     * Reads the state current when both lookups finish, not when the substance was picked, so
     * edits made in between are kept.
     */
    private fun buildSubstitutedConsumption(
        substance: SearchEntryModel,
        unit: String,
        deliveryMethod: String
    ): ConsumptionInputViewState {

        return viewState.requireValue().updateConsumptionAt(selectedIndex) { info ->
            info.copy(
                substanceName = substance.name,
                deliveryMethod = deliveryMethod,
                unit = unit
            )
        }
    }

    /**
     * Leaves the whole consumption graph once all saves have completed.
     */
    private fun navigateBackOnSave() {
        _navigation.value =
            Event(NavigationEvent(ConsumptionGraphDirections.actionLeaveConsumptionGraph()))
    }

    /**
     * Reached after a delete completes and goes to the same destination as a save.
     */
    private fun navigateBackOnAdd() {
        _navigation.value =
            Event(NavigationEvent(ConsumptionGraphDirections.actionLeaveConsumptionGraph()))
    }

    /**
     * The list is copied so that the new state holds a different list instance from the old one;
     * the index must be in range.
     */
    private fun ConsumptionInputViewState.removeConsumptionAt(index: Int): ConsumptionInputViewState {
        val information = consumptionInformation.toMutableList()
        information.removeAt(index)
        return copy(
            consumptionInformation = information
        )
    }

    /**
     * The row at index is replaced by the result of updateAction on a copied list; an index
     * outside the rows throws.
     */
    private fun ConsumptionInputViewState.updateConsumptionAt(
        index: Int,
        updateAction: (ConsumptionInformation) -> ConsumptionInformation
    ): ConsumptionInputViewState {
        val information = consumptionInformation.toMutableList()
        information[index] = updateAction(information[index])
        return copy(
            consumptionInformation = information
        )

    }

    private fun isViewStateLoaded() = _viewState.value != null

    /**
     * The map is keyed by row index; rows without a key keep their current reasons, keys beyond
     * the row count are ignored, and the result is null when no state is loaded.
     */
    private fun mapReasonsToViewState(reasonsMap: HashMap<Int, List<ConsumptionReasonEntity>>): ConsumptionInputViewState? {

        return _viewState.value?.copy(consumptionInformation = _viewState.value!!.consumptionInformation.mapIndexed { index, consumptionInformation ->
            val reasons = reasonsMap[index]
            if (reasons != null) {
                consumptionInformation.copy(reason = reasons)
            } else {
                consumptionInformation
            }
        })
    }

    /**
     * Completes the store write first and then emits the same entity unchanged, so the load chain
     * continues with it.
     */
    private fun setReasonsForConsumption(consumption: ConsumptionEntity) =
        setStreamSelectedConsumptionReasons(
            SetSelectedConsumptionReasons.Params(
                0,
                consumption.reasons
            )
        ).andThen(Single.just(consumption))

    /**
     * Takes a nullable state because the reason mapping returns null when no state is loaded.
     */
    private fun setViewStateValue(state: ConsumptionInputViewState?) {
        _viewState.value = state
    }

    private fun logSaveError(it: Throwable) {
        Timber.e(it)
    }

    private fun logDeleteError(it: Throwable) {
        Timber.e(it)
    }

    private fun logLoadError(it: Throwable) {
        Timber.e(it)
    }
}
