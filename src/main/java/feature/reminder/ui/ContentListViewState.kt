/*
 * View state that carries a list of ComponentStabilityMarker summaries.
 */
package feature.reminder.ui

import feature.reminder.ui.component.ComponentStabilityMarker

data class ContentListViewState(
        val summaries: List<ComponentStabilityMarker>
) : ViewState()
