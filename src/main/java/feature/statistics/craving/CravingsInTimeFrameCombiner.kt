/*
 * Filters cravings against a TimeFrame, keeping those entered strictly after local midnight today
 * minus the frame's position in days.
 */
package feature.statistics.craving

import feature.statistics.substitution.TimeFrame
import io.reactivex.functions.BiFunction
import library.data.entity.craving.CravingEntity
import org.threeten.bp.LocalDate

class CravingsInTimeFrameCombiner :
    BiFunction<List<CravingEntity>, TimeFrame, List<CravingEntity>> {
    override fun apply(
        cravings: List<CravingEntity>, timeFrame: TimeFrame
    ): List<CravingEntity> {
        // Position 7 on a Wednesday yields last Wednesday 00:00.
        val startDate = LocalDate.now().atStartOfDay().minusDays(timeFrame.position)
        return cravings.filter {
            it.entryDate.isAfter(startDate)
        }
    }
}
