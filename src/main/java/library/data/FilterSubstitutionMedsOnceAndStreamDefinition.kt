/*
 * Builds a FilterSubstitutionMedsOnceAndStream from only a thread executor and a post-execution
 * thread resolved from the Koin scope.
 */
package library.data

import library.data.usecase.FilterSubstitutionMedsOnceAndStream
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FilterSubstitutionMedsOnceAndStreamDefinition : Function2<Scope, DefinitionParameters, FilterSubstitutionMedsOnceAndStream> {

    /**
     * Unlike the neighbouring definitions, this use case takes no repository, so only the two
     * threading types must be registered; parameters is ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FilterSubstitutionMedsOnceAndStream {
        return FilterSubstitutionMedsOnceAndStream(
            threadExecutor = scope.get(),
            postExecutionThread = scope.get()
        )
    }
}
