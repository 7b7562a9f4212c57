/*
 * One consumption event: substance, amount in a unit, delivery method, time and the attached
 * reasons.
 */
package library.data.entity.substance

import org.threeten.bp.LocalDateTime

data class ConsumptionEntity(
    val id: Long,
    val substance: String,
    val amount: Double,
    val unit: String,
    val deliveryMethod: String,
    val eventTime: LocalDateTime,
    val reasons: List<ConsumptionReasonEntity>
)
