/*
 * Codec for one-off reminder rules, which stores the reminder date as ISO yyyy-MM-dd text.
 */
package app.data.entity

import library.storage.db.model.ReminderRuleTypeData

import org.threeten.bp.LocalDate

object SingularRuleCodec : ValueCodec<LocalDate>() {
    override fun getRuleType(): ReminderRuleTypeData {
        return ReminderRuleTypeData.SINGULAR
    }
    fun parse(rule: String): LocalDate {
        return LocalDate.parse(rule)
    }

    fun format(input: LocalDate): String {
        return input.toString()
    }

    /**
     * A null rule throws NullPointerException, and text that is not an ISO date makes
     * LocalDate.parse throw.
     */
    override fun readRule(rule: String?): LocalDate = parse(rule!!)

    override fun writeRule(input: LocalDate): String = format(input)
}
