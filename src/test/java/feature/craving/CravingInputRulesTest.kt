/*
 * Checks two pure input rules of the craving entry, with no Android or database setup: how a raw
 * intensity falls into its scale band, and when an item's date counts as future.
 */
package feature.craving

import library.data.entity.craving.CravingEntity
import library.data.entity.craving.CravingIntensityScale
import model.craving.CravingItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime

class CravingInputRulesTest {

    @Test
    fun intensityFallsIntoItsScaleBand() {
        // Each band is tested at both of its ends. For example, 33 must still be LOW and 34
        // already MEDIUM, so an off-by-one at any boundary fails.
        val bands = mapOf(
            0 to CravingIntensityScale.NONEXISTENT, 2 to CravingIntensityScale.NONEXISTENT,
            3 to CravingIntensityScale.LOW, 33 to CravingIntensityScale.LOW,
            34 to CravingIntensityScale.MEDIUM, 67 to CravingIntensityScale.MEDIUM,
            68 to CravingIntensityScale.HIGH, 100 to CravingIntensityScale.HIGH,
        )
        bands.forEach { (intensity, scale) ->
            assertEquals("intensity $intensity", scale, CravingEntity(cravingIntensity = intensity).cravingIntensityScale)
        }
    }

    @Test
    fun onlyATimeAfterNowCountsAsFuture() {
        // The offsets of an hour ahead and a minute back are large enough that the time passing
        // between building the item and asking it does not change the answer.
        assertTrue(CravingItem(itemDate = LocalDateTime.now().plusHours(1)).isInFuture())
        assertFalse(CravingItem(itemDate = LocalDateTime.now().minusMinutes(1)).isInFuture())
        // An item built with its defaults must not count as future.
        assertFalse(CravingItem().isInFuture())
    }
}
