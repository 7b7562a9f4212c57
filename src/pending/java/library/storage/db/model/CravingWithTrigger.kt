/*
 * Query row that pairs one craving with at most one embedded trigger.
 */
package library.storage.db.model

import androidx.room.Embedded

class CravingWithTrigger {
  @Embedded
  lateinit var cravingEntry: CravingData

  /**
   * Nullable, so a craving row without trigger columns still maps.
   */
  @Embedded
  var trigger: CravingTriggerData? = null
}
