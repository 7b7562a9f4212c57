package feature.consumption

import org.threeten.bp.LocalDateTime

data class ConsumptionInputViewState(
        val consumptionInformation: List<ConsumptionInformation> = listOf(ConsumptionInformation()),
        val eventDateTime: LocalDateTime = LocalDateTime.now()
) {
    /**
     * This is recomputed against the current clock on every read, so the same state can change
     * value over time.
     */
    val isPast: Boolean get() = eventDateTime.B(LocalDateTime.now())

    val isFuture: Boolean get() = !isPast
}
