package feature.consumption

import calendar.days.ConsumptionEntry

/**
 * Receives the selected ConsumptionEntry; this interface has no callback for deselection.
 */
interface ConsumptionEntryListener {

    fun onEntrySelected(entry: ConsumptionEntry)
}
