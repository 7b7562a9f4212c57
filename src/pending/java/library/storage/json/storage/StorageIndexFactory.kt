/*
 * Creates a new, empty StorageIndex on each call and ignores both the scope and the parameters it
 * receives.
 */
package library.storage.json.storage

import mapping.StorageIndex
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageIndexFactory : (Scope, ParametersHolder) -> StorageIndex {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): StorageIndex {
        return StorageIndex()
    }
}
