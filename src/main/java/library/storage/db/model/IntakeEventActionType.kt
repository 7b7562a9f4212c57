/*
 * Lists the states an intake event action can be in.
 */
package library.storage.db.model

enum class IntakeEventActionType {
    OVERDUE,
    UPCOMING,
    TAKEN,
    SKIPPED,
}
