/*
 * Maps a TimeFrame to an Observable of craving trigger statistics by invoking the injected use
 * case as a function.
 */
package feature.statistics.craving

import feature.statistics.substitution.TimeFrame
import io.reactivex.Observable
import io.reactivex.functions.Function
import library.data.entity.statistic.CravingTriggerStatisticEntity
import library.data.usecase.GetCravingTriggerDistributionOnceAndStream

class TriggerDistributionQuery(
    private val getCravingTriggerDistributionOnceAndStream: GetCravingTriggerDistributionOnceAndStream
) :
    Function<TimeFrame, Observable<List<CravingTriggerStatisticEntity>>> {
    override fun apply(timeFrame: TimeFrame): Observable<List<CravingTriggerStatisticEntity>> {
        // Only the frame's position is passed in Params; toObservable adapts the use case's result
        // to this Function's Observable return type.
        return getCravingTriggerDistributionOnceAndStream(
            GetCravingTriggerDistributionOnceAndStream.Params(
                timeFrame.position
            )
        ).toObservable()
    }
}
