/*
 * Draws one reminder as a Material ListItem with up to three lines: overline, primary and
 * secondary. Each line is cut to one line with an ellipsis. When enabled is false, all the text is
 * dimmed to the disabled alpha and the row ignores taps. When it is true, a tap passes id to
 * onClick. Because of this, an enabled item must be built with a non-null id, though id defaults
 * to null.
 */
package feature.reminder.ui.component

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import library.core.util.LocalizedString
import library.core.util.get

data class ReminderSummaryItem(
    val id: Long? = null,
    val primaryText: LocalizedString,
    val secondaryText: LocalizedString,
    val overline: LocalizedString,
    val enabled: Boolean
) : ReminderListItem() {

    @SuppressLint("ComposableNaming")
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content(onClick: (Long) -> Unit = {}) {
        Surface {
            // The overline is resolved once, here, so its emptiness can decide the slot. An empty
            // string passes null, and ListItem then lays out the row without an overline line.
            val overlineValue = overline.get(LocalContext.current)
            ListItem(
                modifier = Modifier.clickable(enabled = enabled) {
                    if (enabled) {
                        // Throws IllegalArgumentException if an enabled item was created without
                        // an id.
                        onClick(requireNotNull(id))
                    }
                },
                overlineText = if (overlineValue.isNotEmpty()) {
                    { Text(text = overlineValue, maxLines = 1, overflow = TextOverflow.Ellipsis) }
                } else null,
                secondaryText = {
                    val alpha =
                        if (enabled) ContentAlpha.medium else ContentAlpha.disabled
                    CompositionLocalProvider(LocalContentAlpha provides alpha) {
                        // The secondary line uses medium alpha when enabled, below the primary
                        // line's high alpha. When disabled, both lines drop to the same disabled
                        // alpha, so they no longer differ in emphasis.
                        Text(
                            text = secondaryText.get(LocalContext.current),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                },
                singleLineSecondaryText = true,
                trailing = null,
                text = {
                    val alpha =
                        if (enabled) ContentAlpha.high else ContentAlpha.disabled
                    CompositionLocalProvider(LocalContentAlpha provides alpha) {
                        // The primary text is read from LocalContext again inside this slot, since
                        // each slot is its own composable lambda.
                        Text(
                            text = primaryText.get(LocalContext.current),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            )
        }
    }
}
