package library.data

import app.factory2.ParametersHolder
import library.data.usecase.GetTimelineEventsOnceAndStream
import org.koin.core.scope.Scope

internal object GetTimelineEventsOnceAndStreamFactory : Function2<Scope, ParametersHolder, GetTimelineEventsOnceAndStream> {

    /**
     * Named arguments decouple this from the constructor's parameter order; the gets still run top
     * to bottom.
     */
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): GetTimelineEventsOnceAndStream =
            GetTimelineEventsOnceAndStream(
                    postExecutionThread = scope.get(),
                    threadExecutor = scope.get(),
                    timelineRepository = scope.get(),
            )
}
