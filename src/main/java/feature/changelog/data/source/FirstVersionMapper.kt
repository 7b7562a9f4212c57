/*
 * Maps a list of versions to its first element, using one shared companion instance.
 */
package feature.changelog.data.source

import feature.changelog.domain.entities.VersionEntity
import io.reactivex.functions.Function

class FirstVersionMapper : Function<List<VersionEntity>, VersionEntity> {

    companion object {
        val instance = FirstVersionMapper()
    }

    override fun apply(t: List<VersionEntity>): VersionEntity {
        // Throws NoSuchElementException when the list is empty.
        return t.first()
    }

}
