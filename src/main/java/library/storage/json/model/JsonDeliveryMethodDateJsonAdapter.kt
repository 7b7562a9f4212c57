/*
 * Maps JsonDeliveryMethodDate to and from a JSON object whose only required key is "name".
 * fromJson skips every other key and throws if "name" is null or absent. toJson writes just that
 * key.
 */
package library.storage.json.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonDeliveryMethodDateJsonAdapter(moshi: Moshi) : JsonAdapter<JsonDeliveryMethodDate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): JsonDeliveryMethodDate {
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            // Index 0 is "name". If the key repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader aligned on the next key, so unknown keys
                    // need not be listed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so an object such as {} is read in full before the missing
        // key is reported.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return JsonDeliveryMethodDate(
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonDeliveryMethodDate?) {
        // Writing null needs nullSafe(), because this method only writes objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * Capacity 44 is 21 for "GeneratedJsonAdapter(", 22 for the type name and 1 for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("JsonDeliveryMethodDate").append(')')
    }
}
