/*
 * Creates a new StorageMigrator on each call and ignores the scope and parameters, so every call
 * yields a separate instance.
 */
package library.storage.json.storage

import mapping.StorageMigrator
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageMigratorFactory : (Scope, ParametersHolder) -> StorageMigrator {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): StorageMigrator {
        return StorageMigrator()
    }
}
