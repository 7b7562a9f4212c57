/*
 * Declares queries for the latest version, a new-version check and the version history.
 */
package feature.changelog.source

import feature.changelog.domain.entities.VersionEntity
import io.reactivex.r

interface VersionSource {
    fun getLatestVersion(): r<VersionEntity>
    fun isNewVersionAvailable(): r<Boolean>
    fun getVersionHistory(): r<List<VersionEntity>>
}
