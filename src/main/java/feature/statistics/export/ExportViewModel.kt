/*
 * Holds the export form's state and runs the export. The fragment's setters copy the current
 * ExportState with one field changed, while requestExport and a finished export post one-shot
 * events. exportData reads the state, picks the use case for its ExportType, passes the range or
 * null for all time, and turns the result into a share event.
 */
package feature.statistics.export

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.ExportEvent
import model.ExportState
import model.ExportType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import library.core.util.Event
import library.core.util.setValueIfNotNull
import library.core.util.triggerEvent
import library.data.usecase.export.ExportAllEntriesUsecase
import library.data.usecase.export.ExportConsumptionEntriesUsecase
import library.data.usecase.export.ExportCravingEntriesUsecase
import library.data.usecase.export.ExportMoodEntriesUsecase
import library.data.usecase.export.ExportSubstitutionEntriesUsecase
import library.data.util.toLocalDate
import library.data.util.toMillis
import timber.log.Timber

class ExportViewModel(
    private val allEntriesUsecase: ExportAllEntriesUsecase,
    private val cravingEntriesUsecase: ExportCravingEntriesUsecase,
    private val moodEntriesUsecase: ExportMoodEntriesUsecase,
    private val consumptionEntriesUsecase: ExportConsumptionEntriesUsecase,
    private val substitutionEntriesUsecase: ExportSubstitutionEntriesUsecase,
) : ViewModel() {
    /**
     * One-shot events for the fragment: open the picker or share a file.
     */
    private val events: MutableLiveData<Event<ExportEvent>> = MutableLiveData()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Starts with a default ExportState, so a value exists before any setter or exportData runs.
     */
    private val state: MutableLiveData<ExportState> = MutableLiveData(ExportState())

    fun getEvents(): LiveData<Event<ExportEvent>> = events

    fun getState(): LiveData<ExportState> = state

    fun onDateSelected(startDate: Long, endDate: Long) {
	// The picker hands each chosen day at its UTC midnight: the range runs from the start of the first day to the end of the last, in the device zone.
	state.setValueIfNotNull { it.copy(startDate = startDate.toLocalDate().toMillis(), endDate = endDate.toLocalDate().plusDays(1).toMillis() - 1) }
    }

    /**
     * The Unit argument comes from the button's click stream and is unused.
     */
    fun requestExport(unit: Unit) {
	events.triggerEvent(ExportEvent.ShowDatePicker)
    }

    fun setDataExportType(exportType: ExportType) {
	state.setValueIfNotNull { it.copy(exportType = exportType) }
    }

    private fun triggerShareEvent(value: String) {
	events.triggerEvent(ExportEvent.ShareFile(Uri.parse(value)))
    }

    fun exportData(unit: Unit) {
	// The state holds a value from construction, so this throws only if it was set to null.
	val state = requireNotNull(this.state.value)
	val usecase = when (state.exportType) {
	    ExportType.All -> allEntriesUsecase
	    ExportType.Craving -> cravingEntriesUsecase
	    ExportType.Mood -> moodEntriesUsecase
	    ExportType.Consumption -> consumptionEntriesUsecase
	    ExportType.Substitution -> substitutionEntriesUsecase
	}

	// When all time is chosen, null is passed instead of a start and end pair in epoch millis.
	val params = if (state.dateExport) {
	    state.startDate to state.endDate
	} else {
	    null
	}

	// The use case's success value is parsed into the shared Uri; errors are only logged, and the
	// subscription is disposed in onCleared.
	usecase.invoke(params).subscribeBy(
	    { Timber.e(it) },
	    ::triggerShareEvent
	).addTo(disposables)
    }

    fun setDateExport(dateExport: Boolean) {
	state.setValueIfNotNull { it.copy(dateExport = dateExport) }
    }

    override fun onCleared() {
	super.onCleared()
	disposables.dispose()
    }
}
