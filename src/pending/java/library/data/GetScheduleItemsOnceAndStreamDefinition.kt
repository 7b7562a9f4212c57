package library.data

import library.data.usecase.GetScheduleItemsOnceAndStream
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object GetScheduleItemsOnceAndStreamDefinition : (Scope, ParametersHolder) -> GetScheduleItemsOnceAndStream {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetScheduleItemsOnceAndStream {
        // The three dependencies are found by constructor parameter type; two parameters of one
        // type would share an instance.
        return GetScheduleItemsOnceAndStream(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
