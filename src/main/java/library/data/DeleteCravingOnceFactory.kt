/*
 * Builds a DeleteCravingOnce use case for Koin, resolving its post-execution thread, thread
 * executor and repository from the given scope by constructor parameter type.
 */
package library.data

import org.koin.core.parameter.DefinitionParameters
import library.data.usecase.DeleteCravingOnce
import org.koin.core.scope.Scope

internal object DeleteCravingOnceFactory : Function2<Scope, DefinitionParameters, DeleteCravingOnce> {

    override fun invoke(scope: Scope, parmsHolder: DefinitionParameters): DeleteCravingOnce =
            DeleteCravingOnce(
                    postExecutionThread = scope.get(),
                    threadExecutor = scope.get(),
                    repository = scope.get()
            )
}
