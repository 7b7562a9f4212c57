/*
 * Holds one changelog release with its text, its changes, and a highlight flag that defaults to
 * false.
 */
package feature.changelog.domain.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionEntity(
    val version: String,
    val title: String,
    val date: String,
    val body: String,
    val highlight: Boolean = false,
    val changes: ChangesEntity,
)
