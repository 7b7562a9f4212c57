/*
 * Empty-list view state whose title, subtitle and image default to ReminderStrings and InfoData
 * resources, each overridable.
 */
package feature.reminder.ui

import library.core.util.LocalizedString

data class EmptyListViewState(
        val title: LocalizedString = LocalizedString.ResourceString(ReminderStrings.emptyListTitle),
        val subtitle: LocalizedString = LocalizedString.ResourceString(ReminderStrings.emptyListSubtitle),
        val imageRes: Int = InfoData.emptyListImage
) : ViewState()
