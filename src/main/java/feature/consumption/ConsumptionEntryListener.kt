/*
 * Callback that reports a chosen ConsumptionEntry to a listener.
 */
package feature.consumption

import model.ConsumptionEntry

interface ConsumptionEntryListener {

    fun onEntrySelected(entry: ConsumptionEntry)
}
