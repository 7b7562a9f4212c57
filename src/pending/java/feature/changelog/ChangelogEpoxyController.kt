package feature.changelog

import app.common.toBulletedText
import com.airbnb.epoxy.TypedEpoxyController
import feature.changelog.domain.entities.VersionEntity

/**
 * Each version emits a header, an optional body, optional added and fixed lists, and then a
 * spacer, in that order.
 */
class ChangelogEpoxyController : TypedEpoxyController<List<VersionEntity>>() {
    override fun buildModels(versions: List<VersionEntity>) {
        versions.forEach {
            ReleaseHeaderBindingModel_().apply {
                // Each ID is a kind prefix plus the version, so IDs stay unique only while
                // versions are unique. Two entries with the same version would collide.
                id("header_${it.version}")
                version(it.version)
                date(it.date)
            }.addTo(this)

            // Empty sections are skipped instead of being shown as blank rows.
            if (it.body.isNotEmpty()) {
                ReleaseBodyModel_().apply {
                    id("body_${it.version}")
                    body(it.body)
                }.addTo(this)
            }

            if (it.changes.added.isNotEmpty()) {
                ReleaseBulletlistBindingModel_().apply {
                    id("added_${it.version}")
                    title(ChangelogStringIds.changelog_added)
                    subtitle(it.changes.added.toBulletedText())
                }.addTo(this)
            }

            if (it.changes.fixed.isNotEmpty()) {
                ReleaseBulletlistBindingModel_().apply {
                    id("fixed_${it.version}")
                    title(ChangelogStringIds.changelog_fixed)
                    subtitle(it.changes.fixed.toBulletedText())
                }.addTo(this)
            }

            ReleaseSpacerBindingModel_().apply {
                id("spacer_${it.version}")
            }.addTo(this)
        }
    }
}
