package library.data

import library.data.usecase.FilterSubstitutionMedsOnceAndStream
import org.koin.core.f.a as ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs only the two threading dependencies; no repository is resolved for this use case.
 */
internal object FilterSubstitutionMedsOnceAndStreamDefinition : Function2<Scope, ParametersHolder, FilterSubstitutionMedsOnceAndStream> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterSubstitutionMedsOnceAndStream {
        return FilterSubstitutionMedsOnceAndStream(
            threadExecutor = scope.get(),
            postExecutionThread = scope.get()
        )
    }
}
