/*
 * Renders a labelled dropdown for picking a reminder type, passing layout to DropDownComponent and
 * keeping only the open/closed flag locally. Choosing an item reports it to the caller, then
 * closes the menu.
 */
package feature.reminder.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import feature.reminder.model.ReminderTypeModel
import feature.reminder.ui.ReminderStrings

import library.core.util.LocalizedString
import library.core.util.get

@Composable
fun ReminderTypeDropDown(
    modifier: Modifier = Modifier,
    selectedValue: LocalizedString,
    availableTypes: List<ReminderTypeModel>,
    onItemClick: (ReminderTypeModel) -> Unit,
    itemContent: @Composable (String) -> Unit = {
        Text(modifier = Modifier.fillMaxWidth(), text = it)
    }
) {
    // Remembered across recompositions, and reset to closed when this composable leaves
    // composition.
    var expanded by remember { mutableStateOf(false) }

    // Clicking the field toggles the menu, so a second click closes it. A dismiss request always
    // sets it closed rather than toggling.
    DropDownComponent(
        modifier = modifier.padding(bottom = 8.dp),
        label = stringResource(ReminderStrings.reminderTypeLabel),
        selectedValue = selectedValue.get(LocalContext.current),
        expanded = expanded,
        onDismissRequest = { expanded = false },
        onClick = { expanded = !expanded },
        listContent = {
            for (item in availableTypes) {
                // Items follow availableTypes order, and an empty list gives a menu with no
                // entries. onItemClick runs before the menu collapses.
                DropdownMenuItem(
                    onClick = {
                        onItemClick.invoke(item)
                        expanded = false
                    }
                ) {
                    // Each label is resolved from its LocalizedString with the current context
                    // before being handed to itemContent.
                    itemContent(item.label.get(LocalContext.current))
                }
            }
        }
    )
}
