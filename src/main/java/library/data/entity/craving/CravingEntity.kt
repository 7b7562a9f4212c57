/*
 * Holds one craving log entry and derives a severity bucket from its numeric intensity when the
 * object is built. The bucket is what filtering helpers compare against.
 */
package library.data.entity.craving

import org.threeten.bp.LocalDateTime

data class CravingEntity(
    val id: Long = 0,
    val cravingIntensity: Int = 0,
    val entryDate: LocalDateTime = LocalDateTime.now(),
    val trigger: List<TriggerEntity> = listOf()
) {
    /**
     * Set once at construction from the constructor value. As a body property it plays no part in
     * the generated equals, hashCode or copy comparison.
     */
    val cravingIntensityScale = calculateCravingScale(cravingIntensity)
    private fun calculateCravingScale(intensity: Int): CravingIntensityScale {
        return when {
            intensity < 3 -> CravingIntensityScale.NONEXISTENT
            else -> when (intensity / 34) {
                0 -> CravingIntensityScale.LOW
                1 -> CravingIntensityScale.MEDIUM
                2 -> CravingIntensityScale.HIGH
                else -> CravingIntensityScale.UNDEFINED
            }
        }
    }
}
