package library.data

import library.data.usecase.AddUserEnteredReasonOnce
import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependencies come only from the scope; nothing passed in parameters changes what gets built.
 */
internal object AddUserEnteredReasonOnceDefinition : Function2<Scope, ParametersHolder, AddUserEnteredReasonOnce> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AddUserEnteredReasonOnce =
        AddUserEnteredReasonOnce(
            postExecutionThread = scope.get(),
            threadExecutor = scope.get(),
            moodRepository = scope.get()
        )
}
