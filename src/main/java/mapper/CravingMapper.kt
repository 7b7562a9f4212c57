/*
 * Converts craving records between the library CravingEntity and the app's CravingEntity2. Only
 * mapToEntity carries triggers, rebuilding them from a separate trigger list.
 */
package mapper

import library.data.entity.craving.CravingEntity
import library.data.entity.craving.TriggerEntity
import app.data.entity.CravingEntity2
import app.data.entity.CravingTriggerEntity

class CravingMapper {

  /**
   * The source's triggers are dropped; only id, intensity and entry date are copied.
   */
  fun mapFromEntity(type: CravingEntity): CravingEntity2 =
    CravingEntity2(
      id = type.id,
      cravingIntensity = type.cravingIntensity,
      entryDate = type.entryDate
    )

  fun mapToEntity(type: CravingEntity2, list: List<CravingTriggerEntity?>): CravingEntity {
    // Null entries are skipped, so an empty or all-null list gives a craving with no triggers;
    // each trigger title becomes the name.
    val triggerEntities = list.filterNotNull().map {
      TriggerEntity(
        name = it.title, category = it.category, userEntered = it.userEntered
      )
    }

    return CravingEntity(
      id = type.id,
      cravingIntensity = type.cravingIntensity,
      entryDate = type.entryDate,
      trigger = triggerEntities
    )
  }
}
