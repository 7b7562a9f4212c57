/*
 * Constructs GetTimelineEventsOnceAndStream for Koin from the scope's post-execution thread,
 * thread executor and timeline repository, each found by the type of the matching constructor
 * parameter.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.usecase.GetTimelineEventsOnceAndStream
import org.koin.core.scope.Scope

internal object GetTimelineEventsOnceAndStreamFactory : Function2<Scope, DefinitionParameters, GetTimelineEventsOnceAndStream> {

    override fun invoke(scope: Scope, parmsHolder: DefinitionParameters): GetTimelineEventsOnceAndStream =
            GetTimelineEventsOnceAndStream(
                    postExecutionThread = scope.get(),
                    threadExecutor = scope.get(),
                    timelineRepo = scope.get(),
            )
}
