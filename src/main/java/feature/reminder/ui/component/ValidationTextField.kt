/*
 * Renders an outlined text input above a caption row that holds an animated error message and an
 * optional helper caption. The caller owns all of the state: edits leave through onValueChange and
 * focus changes through onFocusChange. The field shows only the text, isError and errors values
 * the caller passes back in. isError drives the field's error outline, whether the error caption
 * is visible and the helper caption's colour.
 */
package feature.reminder.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ValidationTextField(
    modifier: Modifier = Modifier,
    text: String,
    isError: Boolean,
    errors: String,
    onFocusChange: (Boolean) -> Unit,
    onValueChange: (String) -> Unit,
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    label: @Composable (() -> Unit)? = null,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    showHelper: Boolean, helperText: String,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        // The focus modifier passes only the isFocused flag to onFocusChange. fillMaxWidth makes
        // the input span the whole column.
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier
                .onFocusEvent { onFocusChange(it.isFocused) }
                .fillMaxWidth(),
            readOnly = readOnly,
            label = label,
            isError = isError,
            singleLine = singleLine,
            interactionSource = interactionSource
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Weight 1f gives the error column all the width the helper caption leaves free. This
            // pins the helper to the right end, and with no helper the error can use the full row.
            Column(modifier = Modifier.weight(1f)) {
                // The error caption fades in and out when isError flips rather than appearing
                // abruptly.
                AnimatedVisibility(visible = isError) {
                    Text(
                        text = errors,
                        color = MaterialTheme.colors.error,
                        style = MaterialTheme.typography.caption,
                        modifier = Modifier.padding(start = 8.dp, end = 4.dp)
                            .paddingFromBaseline(top = 16.dp)
                    )
                }
            }
            // The helper caption's colour follows isError: it uses the theme's error colour while
            // the field is in error and the default text colour otherwise.
            if (showHelper) {
                Text(
                    modifier = Modifier.padding(start = 8.dp, end = 4.dp)
                        .paddingFromBaseline(top = 16.dp),
                    text = helperText,
                    color = if (isError) MaterialTheme.colors.error else Color.Unspecified,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}
