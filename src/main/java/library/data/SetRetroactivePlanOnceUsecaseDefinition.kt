/*
 * Creates SetRetroactivePlanOnceUsecase, taking its repository, executor and post-execution thread
 * from the Koin scope.
 */
package library.data

import library.data.usecase.SetRetroactivePlanOnceUsecase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetRetroactivePlanOnceUsecaseDefinition : Function2<Scope, DefinitionParameters, SetRetroactivePlanOnceUsecase> {

    /**
     * The type of the repository lookup is inferred from whatever the constructor declares for
     * repository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetRetroactivePlanOnceUsecase =
        SetRetroactivePlanOnceUsecase(
            repository = scope.get(),
            threadExecutor = scope.get(),
            postExecutionThread = scope.get()
        )
}
