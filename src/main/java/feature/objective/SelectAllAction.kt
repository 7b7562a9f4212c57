/*
 * Reacts to each Rx Unit event by calling check on the bound chip group for all seven weekday chip
 * ids, Monday through Sunday.
 */
package feature.objective

import app.ui.chips.ChipDetailBinding
import io.reactivex.functions.Consumer

internal class SelectAllAction(private val binding: ChipDetailBinding) : Consumer<Unit> {
    /**
     * The Unit value carries no data, so every event makes the same seven check calls.
     */
    override fun accept(t: Unit) {
        val chipResources = listOf(R.id.mondayChip, R.id.tuesdayChip,
            R.id.wednesdayChip, R.id.thursdayChip, R.id.fridayChip,
            R.id.saturdayChip, R.id.sundayChip)
        for (resource in chipResources) {
            binding.chipGroup.check(resource)
        }
    }
}
