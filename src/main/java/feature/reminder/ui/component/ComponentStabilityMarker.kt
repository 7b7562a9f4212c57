/*
 * Declares an empty sealed base type and also exposes it as ReminderListItem.
 */
package feature.reminder.ui.component

sealed class ComponentStabilityMarker

typealias ReminderListItem = ComponentStabilityMarker
