/*
 * Draws a section header in the reminder list: an optional full-width divider, then a title line
 * and a smaller caption line. Both strings are resolved through the current Android context inside
 * a Surface, so the header follows the theme's colours.
 */
package feature.reminder.ui.component

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import library.core.util.LocalizedString
import library.core.util.get

data class ReminderHeaderItem(
    val primaryText: LocalizedString,
    val secondaryText: LocalizedString,
    val showDivider: Boolean
) : ReminderListItem() {

    @SuppressLint("ComposableNaming")
    @Composable
    fun Content() {
        Surface {
            Column(modifier = Modifier.padding(top = 8.dp)) {
                // When showDivider is false, the title starts 8dp below the top; when it is true,
                // the divider comes first, with another 16dp before the title.
                if (showDivider) {
                    Divider(modifier = Modifier.padding(bottom = 16.dp))
                }
                // The 16dp side inset wraps only the texts, so a drawn divider still spans the
                // full width of the row.
                Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp)) {
                    Text(
                        text = primaryText.get(LocalContext.current),
                        style = MaterialTheme.typography.subtitle1,
                    )
                    // Keeps an 8dp gap between the subtitle1 title and the caption below it.
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = secondaryText.get(LocalContext.current),
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    }
}
