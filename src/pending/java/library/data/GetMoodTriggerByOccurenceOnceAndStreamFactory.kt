/*
 * Builds the statistics use case GetMoodTriggerByOccurenceOnceAndStream from a mood repository and
 * the two threading dependencies in the Koin scope.
 */
package library.data

import app.factory2.ParametersHolder
import library.data.usecase.statistic.GetMoodTriggerByOccurenceOnceAndStream
import org.koin.core.scope.Scope

internal object GetMoodTriggerByOccurenceOnceAndStreamFactory : Function2<Scope, ParametersHolder, GetMoodTriggerByOccurenceOnceAndStream> {

    /**
     * The use case lives in the usecase.statistic package, unlike the other use cases wired in
     * this package.
     */
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): GetMoodTriggerByOccurenceOnceAndStream =
            GetMoodTriggerByOccurenceOnceAndStream(
                    moodRepository = scope.get(),
                    threadExecutor = scope.get(),
                    postExecutionThread = scope.get()
            )
}
