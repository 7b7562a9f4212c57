/*
 * Reads and writes SubstanceUnitData as a JSON object with name and primary, handing the values to
 * String and Boolean adapters supplied by Moshi. The constructor is called directly because
 * neither field has a default, so no mask or reflection is needed.
 */
package library.storage.json.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubstanceUnitDataJsonAdapter(moshi: Moshi) : JsonAdapter<SubstanceUnitData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "primary")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "primary")

  override fun fromJson(reader: JsonReader): SubstanceUnitData {
    var name: String? = null
    var primary: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // Presence is tracked by the nullable Boolean rather than by its value, so false counts as
        // present. An explicit null throws.
        1 -> primary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primary",
            "primary", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either field is absent, missingProperty is thrown after the object has been read
    // completely.
    return SubstanceUnitData(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        primary = primary ?: throw Util.missingProperty("primary", "primary", reader)
    )
  }

  /**
   * A null value throws; otherwise both fields are always written, with name first.
   */
  override fun toJson(writer: JsonWriter, value: SubstanceUnitData?) {
    if (value == null) {
      throw NullPointerException("value was null")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("primary")
    booleanAdapter.toJson(writer, value.primary)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SubstanceUnitData").append(')') }
}
