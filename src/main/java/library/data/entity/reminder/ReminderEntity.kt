/*
 * Sealed root of the reminder types; every subclass must supply id, title and body.
 */
package library.data.entity.reminder

sealed class ReminderEntity {

    abstract val id: Long
    abstract val title: String
    abstract val body: String
}
