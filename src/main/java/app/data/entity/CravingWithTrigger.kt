/*
 * Holds one craving row joined with one trigger, which is null when the query row has none.
 */
package app.data.entity

import androidx.room.Embedded

class CravingWithTrigger {
    @Embedded
    lateinit var cravingEntry:CravingEntity2
    @Embedded
    var cravingTrigger: CravingTriggerEntity? = null
}
