/*
 * Creates SetUserReasonInvisible backed by the mood repository and the two threading dependencies,
 * all resolved from the Koin scope.
 */
package library.data

import library.data.usecase.SetUserReasonInvisible
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetUserReasonInvisibleDefinition : Function2<Scope, DefinitionParameters, SetUserReasonInvisible> {

    /**
     * Named arguments fix which dependency fills which constructor slot, whatever order they are
     * written in.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetUserReasonInvisible =
        SetUserReasonInvisible(
            postExecutionThread = scope.get(),
            threadExecutor = scope.get(),
            moodRepository = scope.get()
        )
}
