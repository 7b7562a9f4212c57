/*
 * Hosts a Compose reminder-editing screen and connects its date and time requests to Material
 * picker dialogs. The screen's callbacks ask the view model for a picker, and the view model
 * answers through pickerEvents, which this activity observes. The activity then shows the matching
 * dialog, and a confirmed value goes back to setReminderDate or setReminderTime. The activity
 * finishes once the view state sets leaveScreen.
 */
package feature.reminder.detail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.navArgs
import com.google.android.material.composethemeadapter.MdcTheme
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReminderDetailActivity : AppCompatActivity() {

    private val args: ReminderDetailActivityArgs by navArgs()
    /**
     * Koin passes args.reminderId as the view model's parameter, and both delegates resolve lazily
     * on first use inside onCreate.
     */
    private val viewModel: EditReminderViewModel by viewModel { parametersOf(args.reminderId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MdcTheme {
                ReminderDetailViewModelScreen(
                    viewModel = viewModel,
                    onBack = { onBackPressed() },
                    onRequestDate = viewModel::requestDatePicker,
                    onRequestTime = viewModel::requestTimePicker
                )
            }
        }

        // Both observers use this activity as lifecycle owner, so events arrive only while it is
        // active.
        setupObserver()
    }

    private fun showDatePicker(selection: Long, callback: (Long) -> Unit) {
        val picker = MaterialDatePicker
            .Builder
            .datePicker()
            .setSelection(selection)
            .build()

        picker.show(supportFragmentManager, picker.toString())
        // The callback fires only on the positive button, so cancelling leaves the view model
        // unchanged.
        picker.addOnPositiveButtonClickListener { dateInMillis -> callback.invoke(dateInMillis) }
    }

    private fun showTimePicker(hour: Int, minute: Int, callback: (Int, Int) -> Unit) {
        val picker = MaterialTimePicker
            .Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(hour)
            .setMinute(minute)
            .build()

        picker.show(supportFragmentManager, picker.toString())
        // Hour and minute are read at click time, so the user's edits are returned rather than the
        // initial values.
        picker.addOnPositiveButtonClickListener { callback.invoke(picker.hour, picker.minute) }
    }

    private fun setupObserver() {
        viewModel.pickerEvents.observe(this) { event ->
            when (event) {
                is PickerEvent.ShowDatePicker -> showDatePicker(event.selection, viewModel::setReminderDate)
                is PickerEvent.ShowTimePicker -> showTimePicker(event.hour, event.minute, viewModel::setReminderTime)
            }
        }

        viewModel.viewState.observe(this) { viewState ->

            if (viewState.leaveScreen) {
                finish()
            }
        }
    }
}
