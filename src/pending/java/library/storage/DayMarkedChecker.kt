/*
 * Turns a day's non-entry rows into one flag. An empty list gives false; otherwise the first row's
 * nonConsumption value is used, and later rows are ignored.
 */
package library.storage

import io.reactivex.functions.Function
import library.storage.db.model.NonEntryData

internal class DayMarkedChecker : Function<List<NonEntryData>, Boolean> {

    override fun apply(entries: List<NonEntryData>): Boolean {
        return when {
            entries.isEmpty() -> false
            else -> entries[0].nonConsumption
        }
    }

    companion object {
        val instance = DayMarkedChecker()
    }

}
