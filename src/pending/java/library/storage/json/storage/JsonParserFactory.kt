/*
 * Creates a new JsonParser on each call and ignores both the scope and the parameters it receives.
 */
package library.storage.json.storage

import codec.JsonParser
import app.factory2.ParametersHolder
import org.koin.core.scope.Scope

internal object JsonParserFactory : (Scope, ParametersHolder) -> JsonParser {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): JsonParser {
        return JsonParser()
    }
}
