/*
 * Drives the screen where a substance is picked for one chart slot. Two streams fill LiveData: one
 * with the names of used substances and one with the saved name for each slot.
 * setSelectedSubstance must be called before onNameClicked. The click saves the name into that
 * slot and fires a one-shot navigation event once the save completes.
 */
package feature.statistics.consumption

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import library.core.util.Event
import library.core.util.triggerEvent
import library.data.usecase.listMap
import library.data.usecase.statistic.GetSavedSubstanceSelectionUsecase
import library.data.usecase.statistic.GetUsedSubstancesOnceAndStream
import library.data.usecase.statistic.SetSavedSubstanceSelectionUsecase
import timber.log.Timber

class ConsumptionSubstanceSelectionViewModel(
    private val setSavedSubstanceSelection: SetSavedSubstanceSelectionUsecase,
    streamUsedSubstances: GetUsedSubstancesOnceAndStream,
    streamSavedSubstanceSelection: GetSavedSubstanceSelectionUsecase
) : ViewModel(), SubstanceNameListController.NameClickListener {

    /**
     * Wrapped in Event, so an observer handles each navigation only once.
     */
    private val _navigationEvent = MutableLiveData<Event<Boolean>>()
    val navigationEvent: LiveData<Event<Boolean>>
        get() = _navigationEvent

    private val _substances = MutableLiveData<List<SubstanceModel>>()
    val substances: LiveData<List<SubstanceModel>>
        get() = _substances

    private val _selectedSubstanceModels = MutableLiveData<List<SubstanceSelection>>()
    val selectedSubstanceModels: LiveData<List<SubstanceSelection>>
        get() = _selectedSubstanceModels

    private val disposables = CompositeDisposable()
    /**
     * lateinit: calling onNameClicked before setSelectedSubstance throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedSubstance: SubstancePosition

    init {
        // Setting the value directly requires both streams to emit on the main thread. Errors are
        // only logged, so the LiveData then keeps its last value.
        streamUsedSubstances(Unit)
            .listMap { SubstanceModel(it) }
            .subscribeBy(onError = { e -> Timber.e(e) },
                onNext = { _substances.value = it })
            .addTo(disposables)

        streamSavedSubstanceSelection(Unit)
            .map { mapToSubstanceSelectionModel(it) }
            .subscribeBy(onError = { e -> Timber.e(e) },
                onNext = { _selectedSubstanceModels.value = it })
            .addTo(disposables)
    }

    override fun onNameClicked(substanceName: String) {
        // The position's ordinal serves as the slot index, so SECONDARY saves into slot 1.
        setSavedSubstanceSelection(
            SetSavedSubstanceSelectionUsecase.SaveSubstanceParams(
                selectedSubstance.ordinal,
                substanceName
            )
        )
            .subscribeBy(
                onError = { e -> Timber.e(e) },
                onComplete = {
                    _navigationEvent.triggerEvent(true)
                }
            )
            .addTo(disposables)
    }

    fun clearSavedSubstance(substancePosition: SubstancePosition) {
        // Saving an empty name clears the slot
        setSavedSubstanceSelection(
            SetSavedSubstanceSelectionUsecase.SaveSubstanceParams(
                substancePosition.ordinal,
                ""
            )
        )
            .subscribeBy(
                onError = { e -> Timber.e(e) }
            )
            .addTo(disposables)
    }

    fun setSelectedSubstance(selectedSubstance: SubstancePosition) {
        this.selectedSubstance = selectedSubstance
    }

    // A blank saved name stands for an empty slot
    private fun mapToSubstanceSelectionModel(result: GetSavedSubstanceSelectionUsecase.SavedSubstanceResult6): List<SubstanceSelection> =
        with(result.substances) {
            // Keeps slot order. For example, ["A", "", " "] becomes [SelectedSubstanceModel("A"),
            // NoSubstance, NoSubstance].
            map {
                when {
                    it.isBlank() -> SubstanceSelection.NoSubstance
                    else -> SubstanceSelection.SelectedSubstanceModel(it)
                }
            }
        }

    /**
     * Disposing also cancels a save that is still pending, in which case no navigation event is
     * fired.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
