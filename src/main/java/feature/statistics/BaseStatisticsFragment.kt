/*
 * Gives statistics screens a shared single-choice dialog for picking a diagram timeframe, and
 * subclasses react to the pick through onTimeframeSelected.
 */
package feature.statistics

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import feature.statistics.substitution.DiagramTimeframe

abstract class BaseStatisticsFragment: Fragment() {

    abstract fun onTimeframeSelected(timeframe: DiagramTimeframe)

    fun showTimeFrameSelectionDialog(currentSelection: DiagramTimeframe) {
        // The rows come from a string array, so its order must match DiagramTimeframe's
        // declaration order: the current ordinal preselects a row, and the tapped index maps back
        // through values(). Because waitForPositiveButton is false, a tap reports the choice at
        // once.
        MaterialDialog(requireContext())
            .title(R.string.timeframe_dialog_title)
            .listItemsSingleChoice(
                res = R.array.diagram_timeframes,
                initialSelection = currentSelection.ordinal,
                waitForPositiveButton = false,
                selection = { _, index, _ ->
                    onTimeframeSelected(DiagramTimeframe.values()[index])
                }
            )
            .negativeButton(R.string.dialog_close)
            .show()
    }
}
