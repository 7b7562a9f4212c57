package feature.changelog2

import feature.changelog.domain.entities.VersionEntity
import io.reactivex.Single

/**
 * The versions of the bundled changelog, newest first.
 */
interface ChangelogRepository {
    fun getLatestVersion(): Single<VersionEntity>

    fun getAllVersions(): Single<List<VersionEntity>>

    /**
     * Whether the newest version is marked as a highlight, to be shown once after the update.
     */
    fun isLastUpdateHighlight(): Single<Boolean>
}
