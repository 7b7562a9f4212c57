/*
 * Holds one craving record with intensity, scale, time and chosen triggers; with all defaults it
 * has id 0, intensity 50, an undefined scale and the creation time.
 */
package model.craving

import library.data.entity.craving.CravingIntensityScale
import library.data.entity.craving.TriggerEntity
import org.threeten.bp.LocalDateTime

data class CravingItem constructor(val id: Long = 0,
                                   val cravingIntensity: Int = 50,
                                   val cravingIntensityScale: CravingIntensityScale = CravingIntensityScale.UNDEFINED,
                                   val itemDate: LocalDateTime = LocalDateTime.now(),
                                   val selectedTrigger: List<TriggerEntity> = emptyList()) {

    /**
     * Compares with the clock at call time, so an item left at its default date is never in the
     * future.
     */
    fun isInFuture() = itemDate.isAfter(LocalDateTime.now())
}
