/*
 * Builds the DeactivateSubstitutionPlanOnce use case for Koin, resolving its thread executor,
 * post-execution thread and substitution repository from the calling scope.
 */
package library.data

import library.data.usecase.DeactivateSubstitutionPlanOnce
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * USECASE DeactivateSubstitutionPlanOnce
 */
internal object DeactivateSubstitutionPlanOnceDefinition : Function2<Scope, DefinitionParameters, DeactivateSubstitutionPlanOnce> {
    /**
     * Each scope.get() infers its type from the constructor parameter it fills; the definition
     * parameters are ignored.
     */
    override fun invoke(scope : Scope, parameters : DefinitionParameters) = DeactivateSubstitutionPlanOnce(threadExecutor = scope
                .get(), postExecutionThread = scope.get(), substitutionRepository = scope.get())
}
