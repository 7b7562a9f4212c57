/*
 * Displays a read-only outlined text field that acts as a button, with a value, an optional label
 * and a trailing icon. Presses reach onClick through a shared interaction source.
 */
package feature.reminder.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource

@Composable
fun TextFieldButton(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String = "",
    onClick: () -> Unit,
    @DrawableRes icon: Int
) {
    // Remembered, so the field and the collector share one source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    // The field is read-only; a press on it triggers the click callback
    LaunchedEffect(interactionSource) {
        // Collection fires on press-down, not on release, and is cancelled when the composable
        // leaves composition.
        interactionSource.interactions.collect(PressClickCollector(onClick))
    }
    // Typing is blocked, so onValueChange does nothing, and a null label leaves the label slot
    // out.
    OutlinedTextField(
        modifier = modifier.fillMaxWidth(),
        value = value,
        onValueChange = {},
        readOnly = true,
        label = label?.let { { Text(it) } },
        trailingIcon = {
            Icon(
                painter = painterResource(icon),
                contentDescription = null
            )
        },
        singleLine = true,
        interactionSource = interactionSource
    )
}
