package library.data

import library.data.usecase.SetRetroactivePlanOnceUsecase
import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

/**
 * Named arguments let this order differ from the constructor's without swapping same-typed values.
 */
internal object SetRetroactivePlanOnceUsecaseDefinition : Function2<Scope, ParametersHolder, SetRetroactivePlanOnceUsecase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SetRetroactivePlanOnceUsecase =
        SetRetroactivePlanOnceUsecase(
            substitutionRepository = scope.get(),
            threadExecutor = scope.get(),
            postExecutionThread = scope.get()
        )
}
