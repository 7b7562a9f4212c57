package app.data.entity

import library.storage.db.model.ReminderRuleTypeData

/**
 * Reads and writes a reminder rule of one rule type as the text stored in its row.
 */
abstract class ValueCodec<Input> {
    abstract fun getRuleType(): ReminderRuleTypeData
    abstract fun readRule(rule: String?): Input
    abstract fun writeRule(input: Input): String
}
