/*
 * Creates a new JsonDecoder on each call and ignores both the scope and the parameters it
 * receives.
 */
package library.storage.json.storage

import codec.JsonDecoder
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object JsonDecoderFactory : (Scope, ParametersHolder) -> JsonDecoder {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): JsonDecoder {
        return JsonDecoder()
    }
}
