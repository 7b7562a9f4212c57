/*
 * Turns an interaction stream into click callbacks: each press-down event invokes onClick once,
 * and releases, cancels and other interactions are ignored.
 */
package feature.reminder.ui.component

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

import kotlinx.coroutines.flow.FlowCollector

class PressClickCollector(
    private val onClick: () -> Unit
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is PressInteraction.Press) {
            onClick.invoke()
        }
    }
}
