/*
 * Backs the substitution planning dialog by holding one SubstitutionSelectionViewState in LiveData
 * and replacing it with an edited copy on each user action. Two data streams subscribed in init
 * fill in saved schedule slots and the active substitution. Time slots are always matched by
 * modelId, never by position. save() first creates the substitution, then stores every slot under
 * the returned intake id, and on success posts a dismiss-dialog navigation event. Navigation and
 * item selection reach the view as one-shot Event objects.
 */
package feature.tracking.substitution.planning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections

import library.core.util.Event
import library.core.util.parseWithLocale
import library.core.util.setValueIfNotNull
import library.core.util.triggerEvent
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.ScheduleEntity
import library.data.usecase.CreateActiveUserSubstitutionOnce
import library.data.usecase.GetActiveSubstitutionOnceAndStream
import library.data.usecase.GetScheduleItemsOnceAndStream
import library.data.usecase.SaveScheduleListOnce

import io.reactivex.CompletableSource
import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

import feature.tracking.mapper.ScheduleItemMapper

import org.threeten.bp.LocalDateTime

class SubstitutionSelectionViewModel(
    val saveScheduleListOnce: SaveScheduleListOnce,
    val createActiveUserSubstitutionOnce: CreateActiveUserSubstitutionOnce,
    private val getScheduleItemsOnceAndStream: GetScheduleItemsOnceAndStream,
    private val getActiveSubstitutionOnceAndStream: GetActiveSubstitutionOnceAndStream,
    private val scheduleItemMapper: ScheduleItemMapper
) : ViewModel() {

    /**
     * Holds the two stream subscriptions made in init until onCleared disposes them.
     */
    private val disposables = CompositeDisposable()

    private val viewState = MutableLiveData<SubstitutionSelectionViewState>()

    val viewStates: LiveData<SubstitutionSelectionViewState>
        get() = viewState

    private val itemAddedEvent = MutableLiveData<Event<ScheduleModel>>()

    private val navigationEvent = MutableLiveData<Event<NavDirections>>()

    val navigationEvents: LiveData<Event<NavDirections>>
        get() = navigationEvent

    init {
        // Set before subscribing, because the handlers copy the current state and would drop
        // loaded data if it were null.
        viewState.value = SubstitutionSelectionViewState()

        disposables.add(
            getScheduleItemsOnceAndStream(Unit)
                .subscribe(::onScheduleItemsLoaded, { Timber.e(it) })
        )

        disposables.add(
            getActiveSubstitutionOnceAndStream(Unit)
                .subscribe(::onSubstitutionLoaded, { Timber.e(it) })
        )
    }

    private fun onScheduleItemsLoaded(scheduleItems: List<ScheduleEntity>) {
        // An empty result is ignored, so the default single blank slot stays in place.
        if (scheduleItems.isNotEmpty()) {
            val scheduleModels = scheduleItems.mapTo(mutableListOf()) { scheduleItemMapper.toScheduleItem(it) }

            viewState.value = viewState.value?.copy(selectedTimes = scheduleModels)
        }
    }

    private fun onSubstitutionLoaded(intakeEntities: List<IntakeEntity>) {
        if (intakeEntities.isNotEmpty()) {
            // Only the first entity is used as the selected product.
            viewState.value = viewState.value?.copy(selectedProduct = intakeEntities.first())
        }
    }

    fun save() {
        if (viewState.value?.isValid() == true) {
            // Captures the state once, so edits made while saving are not stored; the id returned
            // by creating the substitution becomes every slot's intakeId, success posts
            // dismissDialog and failure is only logged.
            viewState.value
                ?.let { saveViewState ->
                    createActiveUserSubstitutionOnce(
                        CreateActiveUserSubstitutionOnce.Params(saveViewState.selectedProduct)
                    )
                        .flatMapCompletable { intakeId -> saveScheduleItems(saveViewState, intakeId) }
                        .subscribe({ onSaveSucceeded() }, { onSaveFailed(it) })
                }
        } else {
            // Sets validateInput, which addTimeSlot and removeTimeSlot reset to false.
            viewState.value = viewState.value?.copy(validateInput = true)
        }
    }

    private fun saveScheduleItems(
        state: SubstitutionSelectionViewState,
        intakeId: Long
    ): CompletableSource {
        // Each slot is stamped with the new intake id and a fresh creationDate taken at save time,
        // replacing the date set when the slot was made.
        val scheduleItems = state.selectedTimes.mapTo(mutableListOf()) {
            scheduleItemMapper.toScheduleEntity(
                it.copy(
                    intakeId = intakeId,
                    creationDate = LocalDateTime.now()
                )
            )
        }

        return saveScheduleListOnce(SaveScheduleListOnce.Params(scheduleItems))
    }

    private fun onSaveSucceeded() {
        navigationEvent.value = Event(SubstitutionSelectionDirections.dismissDialog())
    }

    private fun onSaveFailed(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun updateTime(
        uiModel: ScheduleModel,
        hour: Int,
        minute: Int
    ) {
        // -1 means no time was picked
        if (hour != -1 && minute != -1) {
            viewState.value = viewState.value?.run {
                copy(
                    selectedTimes = selectedTimes.map {
                        // Only the slot with the matching modelId changes, e.g. picking 8 and 30
                        // sets hour 8, minute 30 and isTimeSelected true, shown as 08:30; an
                        // unknown id leaves the list unchanged.
                        if (it.modelId == uiModel.modelId) {
                            it.copy(isTimeSelected = true, hour = hour, minute = minute)
                        } else {
                            it
                        }
                    }
                )
            }
        }
    }

    fun navigateToProductPicker() {
        val directions = SubstitutionSelectionDirections.backToPlanning()
        navigationEvent.value = Event(directions)
    }

    fun addTimeSlot() {
        viewState.value?.let { currentViewState ->
            val times = currentViewState.selectedTimes.toMutableList()
            // A new ScheduleModel gets a random modelId, no time and a zero amount, so isValid
            // rejects it until it is filled in.
            times += ScheduleModel()

            // Resets validateInput, so validation only applies again after the next failed save.
            viewState.value = viewState.value?.copy(selectedTimes = times.toList(), validateInput = false)
        }
    }

    fun removeTimeSlot(modelId: String) {
        viewState.value?.let { state ->
            val remainingTimeSlots = state.selectedTimes.filter { it.modelId != modelId }

            viewState.value = viewState.value?.copy(selectedTimes = remainingTimeSlots, validateInput = false)
        }
    }

    fun setProductName(productName: String?) {
        // A null name is ignored; otherwise only the product field of the selected IntakeEntity is
        // replaced.
        if (productName != null) {
            viewState.setValueIfNotNull {
                it.copy(selectedProduct = it.selectedProduct.copy(product = productName))
            }
        }
    }

    fun setUnit(unit: String?) {
        // Same pattern as setProductName, writing the unit into medicineType.
        if (unit != null) {
            viewState.setValueIfNotNull {
                it.copy(selectedProduct = it.selectedProduct.copy(medicineType = unit))
            }
        }
    }

    fun updateAmount(
        modelId: String,
        value: String
    ) {
        // Parsed with the library's locale-aware parser and stored on the matching slot only;
        // hasAmount later requires it to be above zero.
        val amount = value.parseWithLocale()
        viewState.value = viewState.value?.run {
            copy(
                selectedTimes = viewState.value?.selectedTimes?.map {
                    if (it.modelId == modelId) {
                        it.copy(amount = amount)
                    } else {
                        it
                    }
                } ?: mutableListOf()
            )
        }
    }

    fun triggerItemSelected(modelId: String) {
        // Emits an item-selected event for the slot with this modelId, and nothing for an unknown
        // id.
        viewState.value
            ?.selectedTimes
            ?.find { it.modelId == modelId }
            ?.let { itemSelectedEvent.triggerEvent(it) }
    }

    fun navigateToScheduleEditor() {
        val directions = SubstitutionSelectionDirections.openHelp()
        navigationEvent.value = Event(directions)
    }

    private val itemSelectedEvent = MutableLiveData<Event<ScheduleModel>>()

    val itemSelectedEvents: LiveData<Event<ScheduleModel>>
        get() = itemSelectedEvent

    override fun onCleared() {
        // Stops both stream subscriptions made in init.
        disposables.dispose()
        super.onCleared()
    }
}
