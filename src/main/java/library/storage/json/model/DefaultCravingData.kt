/*
 * Holds one category name with its list of string entries.
 */
package library.storage.json.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultCravingData(
    val category: String,
    val entries: List<String>
)
