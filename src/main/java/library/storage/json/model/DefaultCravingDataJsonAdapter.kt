/*
 * Converts DefaultCravingData to and from a JSON object with two required keys, "category" and
 * "entries". fromJson reads keys in any order into nullable locals and skips unknown keys. Only
 * after the closing brace does it check that both keys were seen. toJson always writes both keys
 * in a fixed order.
 */
package library.storage.json.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DefaultCravingDataJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultCravingData>() {
    /**
     * The order sets the indexes: selectName gives 0 for "category" and 1 for "entries", matching
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "entries")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "category")

    /**
     * Builds the List<String> type at runtime so Moshi can supply a list adapter for it.
     */
    private val entriesAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "entries")

    override fun fromJson(reader: JsonReader): DefaultCravingData {
        reader.beginObject()
        var category: String? = null
        var entries: List<String>? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once instead of reaching the missing-key
                // checks.
                0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category", "category", reader)
                1 -> entries = entriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "entries", "entries", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"category":"x"} this check passes, and the next one throws for "entries".
        if (category == null) {
            throw Util.missingProperty("category", "category", reader)
        }
        if (entries == null) {
            throw Util.missingProperty("entries", "entries", reader)
        }
        return DefaultCravingData(
            category = category,
            entries = entries
        )
    }

    override fun toJson(writer: JsonWriter, value_: DefaultCravingData?) {
        // A null value is refused, so callers that want null written must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("entries")
        entriesAdapter.toJson(writer, value_.entries)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for the type name and 1
     * for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DefaultCravingData").append(')')
    }
}
