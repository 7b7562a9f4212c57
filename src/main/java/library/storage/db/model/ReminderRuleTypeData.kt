/*
 * Distinguishes repeating reminder rules from one-time rules.
 */
package library.storage.db.model

enum class ReminderRuleTypeData {
    CYCLIC,
    SINGULAR,
}
