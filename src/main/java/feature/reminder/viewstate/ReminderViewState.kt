/*
 * Common base for both reminder screens: time text, type label and every reminder type.
 */
package feature.reminder.viewstate

import feature.reminder.model.ReminderTypeModel
import library.core.util.LocalizedString

sealed class ReminderViewState {
    abstract val selectedTime: LocalizedString
    abstract val label: LocalizedString
    val reminderTypes = ReminderTypeModel.values().toList()

}
