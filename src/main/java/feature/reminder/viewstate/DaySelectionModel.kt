/*
 * Pairs one weekday with its display caption and whether it is selected.
 */
package feature.reminder.viewstate

import library.core.util.LocalizedString
import org.threeten.bp.DayOfWeek

data class DaySelectionModel(
    val dayOfWeek: DayOfWeek,
    val caption: LocalizedString,
    val isSelected: Boolean
)
