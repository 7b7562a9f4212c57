/*
 * One unit of a substance; both fields must appear in JSON.
 */
package library.storage.json.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubstanceUnitData(val name: String, val primary: Boolean)
