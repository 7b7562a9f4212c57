/*
 * Lists schedule kinds; currently the only one is SUBSTITUTION.
 */
package library.storage.db.model

enum class ScheduleDataType {
    SUBSTITUTION
}
