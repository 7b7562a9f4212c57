/*
 * Converts between stored craving entities and craving items in both directions, copying fields
 * one to one.
 */
package feature.craving.mapper

import model.craving.CravingItem
import library.data.entity.craving.CravingEntity

class CravingMapper {
  fun toCravingItem(cravingEntity: CravingEntity): CravingItem = cravingEntity.run {
    CravingItem(
      id = id,
      cravingIntensity = cravingIntensity,
      cravingIntensityScale = cravingIntensityScale,
      itemDate = entryDate,
      selectedTrigger = trigger
    )
  }

  /**
   * No intensity scale is passed here, so only id, intensity, date and triggers carry over from
   * the item.
   */
  fun toCravingEntity(cravingItem: CravingItem): CravingEntity = cravingItem.run {
    CravingEntity(
      id = id,
      cravingIntensity = cravingIntensity,
      entryDate = itemDate,
      trigger = selectedTrigger
    )
  }
}
