package feature.reminder.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import feature.reminder.ui.InfoData

/**
 * A read-only field showing [selectedValue]; tapping it calls [onClick], and while [expanded] the
 * menu of [listContent] opens below it.
 */
@Composable
fun DropDownComponent(
    modifier: Modifier = Modifier,
    label: String,
    selectedValue: String,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onClick: () -> Unit,
    listContent: @Composable ColumnScope.() -> Unit
) {
    Box(modifier = modifier) {
        TextFieldButton(label = label, value = selectedValue, onClick = onClick, icon = InfoData.dropDown)
        DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, content = listContent)
    }
}
