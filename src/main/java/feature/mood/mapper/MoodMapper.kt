/*
 * Converts between the stored mood entity and the mood item, copying id, mood value, date and
 * trigger one to one in both directions.
 */
package feature.mood.mapper

import app.ui.mood.MoodItem
import library.data.entity.mood.MoodEntity

class MoodMapper {

    /**
     * entryDate becomes itemDateTime and trigger becomes selectedTrigger.
     */
    fun toMoodItem(type: MoodEntity): MoodItem {
        return MoodItem(
            id = type.id,
            moodValue = type.moodValue,
            itemDateTime = type.entryDate,
            selectedTrigger = type.trigger,
        )
    }

    fun toMoodEntity(type: MoodItem): MoodEntity {
        // Arguments are positional, so they must stay in the constructor's order: id, value, date,
        // trigger.
        return MoodEntity(
            type.id,
            type.moodValue,
            type.itemDateTime,
            type.selectedTrigger
        )
    }
}
