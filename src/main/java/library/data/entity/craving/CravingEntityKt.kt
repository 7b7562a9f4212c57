/*
 * Extension helpers for filtering craving entries by intensity bucket, by time cutoff, and by
 * calendar day against another list.
 */
package library.data.entity.craving

import org.threeten.bp.LocalDateTime

/**
 * True if the entry's intensity scale matches [craving], or if [craving] is UNDEFINED.
 */
fun CravingEntity.hasCraving(craving : CravingIntensityScale):Boolean{
    return this.cravingIntensityScale == craving || craving == CravingIntensityScale.UNDEFINED
}

fun CravingEntity.isInTimeFrame(cutOff : LocalDateTime?): Boolean {
    // The cutoff is exclusive, so an entry dated exactly at the cutoff is not in the time frame.
    return this.entryDate.isAfter(cutOff)
}


/**
 * Keeps, in their original order, the entries of this list whose calendar day matches no entry in
 * the argument list; the time of day is ignored. Each entry is checked against the whole argument
 * list.
 */
fun List<CravingEntity>.removeOverlappingEntries(list: List<CravingEntity>) : List<CravingEntity>{
    val resultList = mutableListOf<CravingEntity>()
    this.forEach { entry->
        if(list.none { item-> item.entryDate.toLocalDate() == entry.entryDate.toLocalDate()}){
            resultList.add(entry)
        }
    }
    return resultList
}
