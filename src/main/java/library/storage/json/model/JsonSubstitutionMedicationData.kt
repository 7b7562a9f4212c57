package library.storage.json.model

import com.squareup.moshi.JsonClass

/**
 * Agent of a bundled substitution medication (substitutes.json).
 */
@JsonClass(generateAdapter = true)
data class JsonSubstitutionMedicationData(val agent: String)
