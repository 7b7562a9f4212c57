/*
 * Sealed base of reminder DTOs, with an editable flag each subclass fixes.
 */
package library.data.interactor

sealed class ReminderDto(val editable: Boolean) {
  abstract val id: Long
  abstract val title: String
  abstract val body: String
}
