/*
 * Maps stored craving entities to consumption-list CravingItems, one per entity in input order,
 * passing id, intensity, intensity scale, trigger and the entry date converted by toMillis.
 */
package feature.statistics.craving

import feature.statistics.ConsumptionListData
import io.reactivex.functions.Function
import library.data.entity.craving.CravingEntity
import library.data.util.toMillis

object CravingEntityMapper :
    Function<List<CravingEntity>, List<ConsumptionListData.CravingItem>> {
    override fun apply(cravingEntities: List<CravingEntity>): List<ConsumptionListData.CravingItem> {
        return cravingEntities.map {
            ConsumptionListData.CravingItem(
                it.id,
                it.cravingIntensity,
                it.cravingIntensityScale,
                it.entryDate.toMillis(),
                it.trigger
            )
        }
    }
}
