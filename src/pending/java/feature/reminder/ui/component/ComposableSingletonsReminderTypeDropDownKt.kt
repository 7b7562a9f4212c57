/*
 * Holds a composable lambda that shows its String argument as plain text.
 */
package feature.reminder.ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val reminderTypeItemText: @Composable (String) -> Unit = {
    Text(it)
}
