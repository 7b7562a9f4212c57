package library.storage.json.model

import com.squareup.moshi.JsonClass

/**
 * Name of a bundled substitution unit (substitution_units.json).
 */
@JsonClass(generateAdapter = true)
data class JsonSubstitutionUnitData(val name: String)
