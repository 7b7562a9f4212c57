package library.data

import library.data.usecase.SetUserReasonInvisible
import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution happens again on every invocation; Koin returns whatever instance the scope holds.
 */
internal object SetUserReasonInvisibleDefinition : Function2<Scope, ParametersHolder, SetUserReasonInvisible> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SetUserReasonInvisible =
        SetUserReasonInvisible(
            postExecutionThread = scope.get(),
            threadExecutor = scope.get(),
            moodRepository = scope.get()
        )
}
