/*
 * Enumerates two reminder kinds, cyclic and singular, each carrying a localized label taken from
 * ReminderStrings resources.
 */
package feature.reminder.model

import library.core.util.LocalizedString
import feature.reminder.ui.ReminderStrings

enum class ReminderTypeModel(val label: LocalizedString) {
    CYCLIC(LocalizedString.ResourceString(ReminderStrings.reminderSettingsReminderTypeCyclic)),
    SINGULAR(LocalizedString.ResourceString(ReminderStrings.reminderSettingsReminderTypeSingular)),
}
