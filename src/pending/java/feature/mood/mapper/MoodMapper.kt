package feature.mood.mapper

import feature.mood.model.MoodItem
import library.data.entity.mood.MoodEntity

class MoodMapper {

    /**
     * entryDate becomes itemDate and trigger becomes selectedTrigger.
     */
    fun toMoodItem(type: MoodEntity): MoodItem {
        return MoodItem(
            id = type.id,
            moodValue = type.moodValue,
            itemDate = type.entryDate,
            selectedTrigger = type.trigger,
        )
    }

    /**
     * Arguments are positional, so they must follow MoodEntity's constructor order.
     */
    fun toMoodEntity(type: MoodItem): MoodEntity {
        return MoodEntity(
            type.id,
            type.moodValue,
            type.itemDate,
            type.selectedTrigger
        )
    }
}
