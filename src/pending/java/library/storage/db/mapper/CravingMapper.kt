package library.storage.db.mapper

import library.data.entity.craving.CravingEntity
import library.data.entity.craving.TriggerEntity
import library.storage.db.model.CravingData
import library.storage.db.model.CravingTriggerData

internal class CravingMapper {

  /**
   * Triggers are not written here. They are stored as separate rows.
   */
  fun toData(type: CravingEntity): CravingData =
    CravingData(
      id = type.id,
      cravingIntensity = type.cravingIntensity,
      entryDate = type.entryDate
    )

  /**
   * Null entries in list are dropped. A craving with no triggers gets an empty list.
   */
  fun toEntity(type: CravingData, list: List<CravingTriggerData?>): CravingEntity {
    // Example: [t1, null, t2] becomes two TriggerEntity values, in the same order.
    val triggerEntities = list.filterNotNull().map {
      TriggerEntity(
        name = it.title, category = it.category, userEntered = it.userEntered
      )
    }

    return CravingEntity(
      id = type.id,
      cravingIntensity = type.cravingIntensity,
      entryDate = type.entryDate,
      cravingTrigger = triggerEntities
    )
  }
}
