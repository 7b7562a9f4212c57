package library.data

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import library.data.usecase.DeactivateSubstitutionPlanOnce
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * USECASE DeactivateSubstitutionPlanOnce
 */
internal object DeactivateSubstitutionPlanOnceDefinition : Lambda<DeactivateSubstitutionPlanOnce>(2)
    , Function2<Scope, a, DeactivateSubstitutionPlanOnce> {
    /**
     * Dependencies are looked up at invoke time, keeping this definition free of
     * construction-order constraints.
     */
    override fun invoke(scope : Scope, parameters : a) = DeactivateSubstitutionPlanOnce(threadExecutor = scope
                .get(), postExecutionThread = scope.get(), repository = scope.get())
}
