/*
 * Immutable objective record holding an identifier, title, date and open-or-accomplished status.
 */
package library.data.entity.objective

import org.threeten.bp.LocalDate

data class ObjectiveEntity(
    val id: Long,
    val title: String,
    val date: LocalDate,
    val status: ObjectiveStatus
)
