/*
 * A query result that pairs a mood row with nullable embedded detail columns.
 */
package app.data.entity

import androidx.room.Embedded

class MoodRelation {
    @Embedded
    lateinit var moodEntry: MoodData

    @Embedded
    var detail: CravingTriggerEntity? = null
}
