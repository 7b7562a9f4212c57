/*
 * Maps each timeframe to the use case's stream of substance names, starting from a point that many
 * days before now.
 */
package feature.statistics.consumption

import feature.statistics.substitution.DiagramTimeframe
import io.reactivex.functions.Function
import library.data.usecase.statistic.GetUsedSubstancesOnceAndStream
import org.reactivestreams.Publisher
import org.threeten.bp.LocalDateTime

internal class UsedSubstancesMapper(
    private val stream: GetUsedSubstancesOnceAndStream
) : Function<DiagramTimeframe, Publisher<List<String>>> {
    override fun apply(it: DiagramTimeframe): Publisher<List<String>> {
        // With days = 7 at noon, the start is noon seven days earlier; now() is read on each call,
        // so every new timeframe gets a fresh start.
        val time = LocalDateTime.now().minusDays(it.days.toLong())
        return stream(GetUsedSubstancesOnceAndStream.Params(time))
    }
}
