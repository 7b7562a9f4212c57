/*
 * Turns a stored ReminderWithTimes into a domain ReminderEntity, choosing the cyclic or singular
 * form from the reminder's rule type and decoding the rule text with the matching reader.
 */
package app.craving.store

import app.data.entity.ReminderWithTimes
import app.data.entity.SingularRuleCodec
import library.data.entity.reminder.CyclicReminderEntity
import library.data.entity.reminder.ReminderEntity
import library.data.entity.reminder.SingularReminderEntity
import library.storage.db.model.CyclicReminderRuleData
import library.storage.db.model.ReminderRuleTypeData

fun ReminderWithTimes.toReminderEntity(): ReminderEntity {
    // The when is used as an expression without else, so the compiler forces both listed enum
    // values to be covered.
    return when (reminder.ruleType) {
        ReminderRuleTypeData.CYCLIC -> toCyclicReminderEntity()
        ReminderRuleTypeData.SINGULAR -> toSingularReminderEntity()
    }
}

fun ReminderWithTimes.toCyclicReminderEntity(): CyclicReminderEntity {
    // require throws IllegalArgumentException when called directly on a reminder of the other
    // type.
    require(reminder.ruleType == ReminderRuleTypeData.CYCLIC)

    val time = time.time
    val reminder = reminder
    // The stored rule text is parsed by CyclicReminderRuleData and combined with the stored time
    // of day.
    val ruleData = CyclicReminderRuleData.readRule(reminder.rule)
    return CyclicReminderEntity(
        time,
        ruleData,
        reminder.id,
        reminder.title,
        reminder.body,
        reminder.creationDateTime
    )
}

fun ReminderWithTimes.toSingularReminderEntity(): SingularReminderEntity {
    require(reminder.ruleType == ReminderRuleTypeData.SINGULAR)
    // The rule is decoded by SingularRuleCodec and joined through atTime with the stored time into
    // one date-time.
    val dateTime = SingularRuleCodec.readRule(reminder.rule).atTime(time.time)
    val reminder = reminder
    return SingularReminderEntity(
        dateTime,
        reminder.id,
        reminder.title,
        reminder.body,
        reminder.creationDateTime
    )
}
