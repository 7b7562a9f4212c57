/*
 * Builds a top app bar for an edit-style screen, using the theme surface color as its background.
 * The left side has a close icon that calls onBackPress. The right side has an optional delete
 * icon and a DONE text button, and the title is cut to one line.
 */
package feature.reminder.ui.component

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable

@Composable
fun MdcCompatToolbar(
    screenTitle: String,
    onBackPress: () -> Unit,
    showDelete: Boolean = true,
    onDelete: () -> Unit,
    onDone: () -> Unit
) {
    TopAppBar(
        title = { Text(text = screenTitle, maxLines = 1) },
        navigationIcon = {
            IconButton(onClick = onBackPress) { Icon(Icons.Filled.Close, contentDescription = null) }
        },
        actions = {
            MdcDeleteActionButton(showDelete, onDelete)
            MdcToolbarDoneButton(onDone)
        },
        backgroundColor = MaterialTheme.colors.surface
    )
}

/**
 * Because the if/else is an expression, a false show takes the Unit branch and emits nothing,
 * which leaves DONE as the only action.
 */
@Composable
private fun MdcDeleteActionButton(show: Boolean, onDelete: () -> Unit) = if (show) IconButton(onClick = onDelete) {
    Icon(Icons.Default.Delete, contentDescription = null)
} else Unit

/**
 * textButtonColors tints the fixed DONE label with the primary color instead of the default
 * content color.
 */
@Composable
private fun MdcToolbarDoneButton(onDone: () -> Unit) = TextButton(onClick = onDone, colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.primary)) {
    Text(text = "DONE", style = MaterialTheme.typography.button)
}
