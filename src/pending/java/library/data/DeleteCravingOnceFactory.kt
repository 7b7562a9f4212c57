package library.data

import app.factory2.ParametersHolder
import library.data.usecase.DeleteCravingOnce
import org.koin.core.scope.Scope

internal object DeleteCravingOnceFactory : Function2<Scope, ParametersHolder, DeleteCravingOnce> {

    /**
     * A new DeleteCravingOnce is constructed on every invoke; this object itself holds no state.
     */
    override fun invoke(scope: Scope, parmsHolder: ParametersHolder): DeleteCravingOnce =
            DeleteCravingOnce(
                    postExecutionThread = scope.get(),
                    threadExecutor = scope.get(),
                    cravingRepository = scope.get()
            )
}
