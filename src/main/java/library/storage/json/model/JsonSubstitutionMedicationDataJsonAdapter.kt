/*
 * Maps JsonSubstitutionMedicationData to and from a JSON object whose one required string key is
 * "agent". fromJson ignores every other key. It throws when "agent" holds null or never appears.
 * toJson always writes exactly that key.
 */
package library.storage.json.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonSubstitutionMedicationDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<JsonSubstitutionMedicationData>() {
    /**
     * selectName maps "agent" to 0 and every other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "agent")

    override fun fromJson(reader: JsonReader): JsonSubstitutionMedicationData {
        reader.beginObject()
        var agent: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once. A second "agent" key overwrites the first.
                0 -> agent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agent",
                        "agent", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value is skipped whole, so the reader stays aligned for
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check comes after endObject, so the whole object has been read before a missing
        // "agent" is reported.
        if (agent == null) {
            throw Util.missingProperty("agent", "agent", reader)
        }
        return JsonSubstitutionMedicationData(
            agent = agent
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonSubstitutionMedicationData?) {
        // Null values are refused, so nullable output needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agent")
        stringAdapter.toJson(writer, value_.agent)
        writer.endObject()
    }

    /**
     * Capacity 52 is 21 for "GeneratedJsonAdapter(", 30 for the type name and 1 for ")".
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("JsonSubstitutionMedicationData").append(')')
    }
}
