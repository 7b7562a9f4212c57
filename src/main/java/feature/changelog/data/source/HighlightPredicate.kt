/*
 * Reads a version's highlight flag as an RxJava function, using one shared companion instance.
 */
package feature.changelog.data.source

import feature.changelog.domain.entities.VersionEntity
import io.reactivex.functions.Function

class HighlightPredicate : Function<VersionEntity, Boolean> {

    companion object {
        val instance = HighlightPredicate()
    }

    override fun apply(t: VersionEntity): Boolean {
        return t.highlight
    }

}
