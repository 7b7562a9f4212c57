/*
 * Holds a medication agent with its optional list of alternative names.
 */
package library.storage.json.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubstitutionMedicationData(
    val agent: String,
    val alternativeNames: List<String> = listOf()
)
