package library.data

import app.factory2.ParametersHolder
import library.data.usecase.GetCravingItemOnce
import org.koin.core.scope.Scope

internal object GetCravingItemOnceFactory : Function2<Scope, ParametersHolder, GetCravingItemOnce> {
    /**
     * Return type is inferred from the constructor call; it must stay GetCravingItemOnce to
     * satisfy Function2.
     */
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder) =
            GetCravingItemOnce(
                    postExecutionThread = scope.get(),
                    threadExecutor = scope.get(),
                    cravingRepository = scope.get()
            )
}
