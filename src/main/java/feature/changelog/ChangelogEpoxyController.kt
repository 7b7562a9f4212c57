/*
 * Builds the changelog list by emitting, for each version in order, a header, an optional body,
 * optional "added" and "fixed" bullet lists, and a closing spacer. Every model id is derived from
 * the version string, so versions should be distinct to keep ids apart.
 */
package feature.changelog

import app.common.toBulletedText
import com.airbnb.epoxy.TypedEpoxyController
import feature.changelog.domain.entities.VersionEntity

class ChangelogEpoxyController : TypedEpoxyController<List<VersionEntity>>() {
    override fun buildModels(versions: List<VersionEntity>) {
        versions.forEach {
            ReleaseHeaderBindingModel().apply {
                id("header_${it.version}")
                setVersion(it.version)
                setDate(it.date)
            }.addTo(this)

            // Empty sections are skipped entirely rather than shown as empty rows.
            if (it.body.isNotEmpty()) {
                ReleaseBodyModel().apply {
                    id("body_${it.version}")
                    body(it.body)
                }.addTo(this)
            }

            if (it.changes.added.isNotEmpty()) {
                ReleaseBulletlistBindingModel().apply {
                    id("added_${it.version}")
                    setListTitle(ChangelogStringIds.changelog_added)
                    title(it.changes.added.toBulletedText())
                }.addTo(this)
            }

            if (it.changes.fixed.isNotEmpty()) {
                ReleaseBulletlistBindingModel().apply {
                    id("fixed_${it.version}")
                    setListTitle(ChangelogStringIds.changelog_fixed)
                    title(it.changes.fixed.toBulletedText())
                }.addTo(this)
            }

            // The spacer is added after every version, including the last.
            ReleaseSpacerBindingModel().apply {
                id("spacer_${it.version}")
            }.addTo(this)
        }
    }
}
