/*
 * Creates a new JsonEncoder on each call and ignores both the scope and the parameters it
 * receives.
 */
package library.storage.json.storage

import codec.JsonEncoder
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object JsonEncoderFactory : (Scope, ParametersHolder) -> JsonEncoder {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): JsonEncoder {
        return JsonEncoder()
    }
}
