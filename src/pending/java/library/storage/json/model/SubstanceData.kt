/*
 * Holds one substance read from JSON; only name is required, and the lists default to empty.
 */
package library.storage.json.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubstanceData(
  val name: String,
  val alternativeNames: List<String> = emptyList(),
  val deliveryMethods: List<String> = emptyList(),
  val units: List<SubstanceUnitData> = emptyList()
)
