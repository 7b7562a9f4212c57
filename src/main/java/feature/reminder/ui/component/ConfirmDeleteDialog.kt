/*
 * Shows a modal confirm dialog with a caller-supplied title and body. The confirm button calls
 * onConfirm, and both the dismiss button and any dismiss request, such as tapping outside, call
 * onDismiss.
 */
package feature.reminder.ui.component

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import feature.reminder.ui.ReminderStrings

@Composable
fun ConfirmDeleteDialog(title: String, text: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // Labels come from string resources and are uppercased when drawn, so the resource
                // text need not be capitalized.
                Text(text = stringResource(ReminderStrings.confirm).uppercase())
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(ReminderStrings.dismiss).uppercase())
            }
        },
        title = {
            Text(text = title)
        },
        text = {
            Text(text = text)
        }
    )
}
