/*
 * Holds the strings listed as added and as fixed in a changelog entry.
 */
package feature.changelog.domain.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangesEntity(
    val added: List<String>,
    val fixed: List<String>,
)
