package library.provider.csv

import library.data.entity.mood.MoodEntity

// Orders entries by entry date, newest first.
class MoodEntityDateComparator : Comparator<MoodEntity> {
    /**
     * Arguments are swapped so later dates sort before earlier ones.
     */
    override fun compare(o: MoodEntity, o2: MoodEntity): Int = compareValues(o2.entryDate, o.entryDate)
}
