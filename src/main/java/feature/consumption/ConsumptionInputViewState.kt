/*
 * Holds the consumption entries and event time being entered; future checks compare against the
 * current clock each time they are read.
 */
package feature.consumption

import org.threeten.bp.LocalDateTime

data class ConsumptionInputViewState(
        val consumptionInformation: List<ConsumptionInformation> = listOf(ConsumptionInformation()),
        val eventDateTime: LocalDateTime = LocalDateTime.now()
) {
    val isInFuture: Boolean get() = eventDateTime.isAfter(LocalDateTime.now())

    val isNotInFuture: Boolean get() = !isInFuture
}
