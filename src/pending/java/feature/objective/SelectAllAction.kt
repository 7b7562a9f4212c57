package feature.objective

import feature.objective.binding.ObjectiveDetailBinding
import io.reactivex.functions.Consumer

/**
 * Checks all seven weekday chips when submit is clicked.
 */
internal class SelectAllAction(private val binding: ObjectiveDetailBinding) : Consumer<Unit> {
    override fun accept(t: Unit) {
        val chipResources = listOf(ObjectiveViewIds.mondayChip, ObjectiveViewIds.tuesdayChip,
            ObjectiveViewIds.wednesdayChip, ObjectiveViewIds.thursdayChip, ObjectiveViewIds.fridayChip,
            ObjectiveViewIds.saturdayChip, ObjectiveViewIds.sundayChip)
        for (resource in chipResources) {
            // Only a multi-select chipGroup keeps every chip checked.
            binding.chipGroup.check(resource)
        }
    }
}
