/*
 * Shows the export screen: one radio group picks which data to export, a second picks all time or
 * a date range, and buttons open a range picker and start the export. User changes flow one way
 * into ExportViewModel, and its state LiveData flows back to re-check the radios, enable the date
 * views and print the range. One-shot events from the view model open the date picker or hand a
 * finished file to a share chooser. Listeners and observers are all wired in onCreateView on the
 * freshly inflated binding.
 */
package feature.statistics.export

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.statistics.binding.RadioFilterBinding
import com.google.android.material.datepicker.MaterialDatePicker
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checked
import com.jakewharton.rxbinding3.widget.checkedChanges
import feature.statistics.R
import model.ExportEvent
import model.ExportState
import model.ExportType
import library.core.util.ViewBindingHolder
import library.core.util.ViewBindingHolderImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ExportFragment : Fragment(), ViewBindingHolder<RadioFilterBinding> by ViewBindingHolderImpl() {
    private val viewModel: ExportViewModel by viewModel()
    /**
     * Looked up lazily, on first access in setupToolbar, instead of when the fragment is
     * constructed.
     */
    private val navController: NavController by lazy { findNavController() }

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
	RadioFilterBinding.inflate(layoutInflater).initBinding(this) {
	    setupToolbar(this)
	    bindListeners(this)
	    observeState(this)
	}

    /**
     * Mirrors the state into the date radio group; when the pushed id differs from the checked
     * one, the checkedChanges listener in bindListeners fires and writes the same flag back to the
     * view model.
     */
    private fun updateDateControls(binding: RadioFilterBinding, state: ExportState) {
	if (state.dateExport)
	    binding.secondaryOptionGroup.checked().accept(R.id.dateRangeRadioButton)
	else
	    binding.secondaryOptionGroup.checked().accept(R.id.allTimeRadioButton)

	// The range labels and the button that opens the picker are enabled only while a date range is
	// chosen; with all time they are greyed out.
	binding.headerText.isEnabled = state.dateExport
	binding.subtitleText.isEnabled = state.dateExport
	binding.hintText.isEnabled = state.dateExport
	binding.emptyText.isEnabled = state.dateExport
	binding.resetButton.isEnabled = state.dateExport
    }

    /**
     * The Disposables returned by subscribe are not kept, hence the lint suppression;
     * skipInitialValue drops the id each radio group reports on subscribe, so only later changes
     * reach the view model.
     */
    @SuppressLint("CheckResult")
    private fun bindListeners(binding: RadioFilterBinding) {
	// An id outside the two date radios throws in toDateRangeFlag, inside the subscriber.
	binding.secondaryOptionGroup.checkedChanges().skipInitialValue().map { it.toDateRangeFlag() }.subscribe { value ->
	    viewModel.setDateExport(value)
	}
	binding.optionGroup.checkedChanges().skipInitialValue().map { it.toExportType() }.subscribe { exportType -> viewModel.setDataExportType(exportType) }

	// Clicks emit Unit, matching the view model's Unit parameters; reset opens the date range
	// picker through a ShowDatePicker event, apply runs the export with the current state.
	binding.resetButton.clicks().subscribe { viewModel.requestExport(it) }
	binding.applyButton.clicks().subscribe { viewModel.exportData(it) }
    }

    private fun observeState(binding: RadioFilterBinding) {
	// Each event's content is taken through getContentIfNotHandled; any other result, including
	// null, is ignored.
	viewModel.getEvents().observe(viewLifecycleOwner) { event ->
	    when (val content = event.getContentIfNotHandled()) {
		is ExportEvent.ShowDatePicker -> {
		    showDatePicker()
		}

		is ExportEvent.ShareFile -> {
		    shareFile(content.uri)
		}
		else -> Unit
	    }
	}
	// Every state emission redraws the date controls, the range labels and the data choice from
	// scratch, so the view keeps no form state of its own.
	viewModel.getState().observe(viewLifecycleOwner) { state ->
	    updateDateControls(binding, state)
	    updateDateText(binding, state)
	    updateDataSelection(binding, state.exportType)
	}
    }

    private fun setupToolbar(binding: RadioFilterBinding) {
	// With an empty set of top-level destinations, the toolbar shows an Up arrow on every
	// destination; the fallback returns false, so nothing extra happens when Up cannot navigate.
	val appBarConfiguration =
	    AppBarConfiguration.Builder(emptySet<Int>()).setOpenableLayout(null)
		.setFallbackOnNavigateUpListener { false }
		.build()
	binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    /**
     * Offers the exported file to other apps; the read-permission flag together with the ClipData
     * copy of the URI let the chosen app open it, and the URI is logged only when a Timber tree is
     * planted.
     */
    private fun shareFile(uri: Uri) {
	if (Timber.treeCount() > 0)
	    Timber.d("Uri: $uri")

	Intent().run {
	    action = Intent.ACTION_SEND
	    putExtra(Intent.EXTRA_STREAM, uri)
	    type = "text/*"
	    this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
	    clipData = ClipData.newRawUri("", uri)
	    startActivity(Intent.createChooser(this, "Share"))
	}
    }

    private fun showDatePicker() {
	// Shows the range picker at once on the parent fragment manager, tagged with the picker's own
	// toString(); a confirmed range goes to onDateRangeSelected.
	MaterialDatePicker.Builder.dateRangePicker().run {
	    val picker = this.build()
	    picker.apply {
		addOnPositiveButtonClickListener { onDateRangeSelected(it) }
		showNow(this@ExportFragment.parentFragmentManager, toString())
	    }
	}
    }

    private fun onDateRangeSelected(pair: Pair<Long, Long>) {
	// Both ends of the selection must be present, or requireNotNull throws; the view model turns
	// these picker millis into the device-zone range.
	viewModel.onDateSelected(requireNotNull(pair.first), requireNotNull(pair.second))
    }

    /**
     * Inverse of toExportType; both mappings must list the same five radio ids.
     */
    private fun updateDataSelection(binding: RadioFilterBinding, exportType: ExportType) {
	val checkedId = when (exportType) {
	    ExportType.All -> R.id.allDataRadioButton
	    ExportType.Craving -> R.id.cravingRadioButton
	    ExportType.Mood -> R.id.moodRadioButton
	    ExportType.Consumption -> R.id.consumptionRadioButton
	    ExportType.Substitution -> R.id.substitutionRadioButton
	}
	binding.optionGroup.checked().accept(checkedId)
    }

    /**
     * The start date goes into headerText and the end into subtitleText, each with abbreviated
     * weekday, date and year.
     */
    private fun updateDateText(binding: RadioFilterBinding, state: ExportState) {
	val endLabel = DateUtils.formatDateTime(
	    requireContext(), state.endDate,
	    DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_WEEKDAY
	)
	val startLabel = DateUtils.formatDateTime(
	    requireContext(), state.startDate,
	    DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_WEEKDAY)

	binding.subtitleText.text = endLabel
	binding.headerText.text = startLabel
    }

    /**
     * Any other id, including -1 when the group has no selection, throws IllegalStateException.
     */
    private fun Int.toDateRangeFlag() = when (this) {
	R.id.dateRangeRadioButton -> true
	R.id.allTimeRadioButton -> false
	else -> throw IllegalStateException("Unknown date selection for export: $this")
    }

    /**
     * Same rule as toDateRangeFlag: an id outside the five data radios throws.
     */
    private fun Int.toExportType() = when (this) {
	R.id.allDataRadioButton -> ExportType.All
	R.id.cravingRadioButton -> ExportType.Craving
	R.id.moodRadioButton -> ExportType.Mood
	R.id.consumptionRadioButton -> ExportType.Consumption
	R.id.substitutionRadioButton -> ExportType.Substitution
	else -> throw IllegalStateException("Unknown data selection for export: $this")
    }
}
