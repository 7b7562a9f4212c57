/*
 * Four states an intake event can be in, for use by callers.
 */
package library.data.usecase

enum class IntakeEventAction {
  OVERDUE, UPCOMING, TAKEN, SKIPPED
}
