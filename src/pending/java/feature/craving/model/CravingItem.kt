/*
 * Holds one craving entry; by default it has id 0, intensity 50, an undefined scale, the time of
 * creation and no triggers.
 */
package feature.craving.model

import library.data.entity.craving.CravingIntensityScale
import library.data.entity.craving.TriggerEntity
import org.threeten.bp.LocalDateTime

data class CravingItem(
  val id: Long = 0,
  val cravingIntensity: Int = 50,
  val cravingIntensityScale: CravingIntensityScale = CravingIntensityScale.UNDEFINED,
  val itemDate: LocalDateTime = LocalDateTime.now(),
  val selectedTrigger: List<TriggerEntity> = emptyList()
) {
  /**
   * True only if itemDate is strictly before the current time.
   */
  fun isBeforeNow(): Boolean {
    return this.itemDate.isBefore(LocalDateTime.now())
  }
}
