/*
 * Converts weekday lists to and from ISO day numbers joined by ", " and tags them CYCLIC, so
 * [MONDAY, WEDNESDAY] becomes "1, 3". A null rule reads as an empty list.
 */
package library.storage.db.model

import app.data.entity.ValueCodec
import org.threeten.bp.DayOfWeek

object CyclicReminderRuleData : ValueCodec<List<DayOfWeek>>() {
    override fun getRuleType(): ReminderRuleTypeData {
        return ReminderRuleTypeData.CYCLIC
    }

    override fun readRule(rule: String?): List<DayOfWeek> {
        return rule
            ?.split(", ")
            ?.map { it.toInt() }
            ?.map { DayOfWeek.of(it) }
            ?: emptyList()
    }

    override fun writeRule(input: List<DayOfWeek>): String {
        // joinToString defaults to the ", " separator that readRule splits on.
        return input.joinToString { it.value.toString() }
    }
}
