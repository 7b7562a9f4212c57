/*
 * Bundles an amount, type, product, time of day and an upcoming flag.
 */
package library.data.interactor

import org.threeten.bp.LocalTime

data class SubstituteReminderDto(
    val amount: Double,
    val type: String,
    val product: String,
    val time: LocalTime,
    val isUpcoming: Boolean
)
