/*
 * Shows a time section: a heading from the reminder strings above a full-width button showing the
 * current time text. Tapping the button calls onTimeClick, and the caller passes the time back in
 * as displayString, so the row keeps no state of its own.
 */
package feature.reminder.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import feature.reminder.ui.InfoData
import feature.reminder.ui.ReminderStrings

@Composable
fun TimeRow(
    displayString: String,
    onTimeClick: () -> Unit,
    onClear: () -> Unit = {}
) {
    // Stacks the heading over the button, both start-aligned.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(id = ReminderStrings.timeHeading),
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // displayString is shown exactly as given, so the caller formats it.
        TextFieldButton(
            Modifier.fillMaxWidth(),
            label = "Zeit",
            value = displayString,
            onClick = onTimeClick,
            icon = InfoData.timeInfo
        )
    }
}
