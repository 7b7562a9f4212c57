package library.storage.json.model

import com.squareup.moshi.JsonClass

/**
 * Name of a bundled substance (substances.json).
 */
@JsonClass(generateAdapter = true)
data class JsonSubstanceData(val name: String)
