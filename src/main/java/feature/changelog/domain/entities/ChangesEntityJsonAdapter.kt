/*
 * Converts ChangesEntity to and from a JSON object whose "added" and "fixed" keys each hold a list
 * of strings. fromJson reads keys in any order and skips unknown ones. It builds the entity only
 * after the object closes, so a missing or null key throws instead of giving a partial value.
 * toJson writes both keys in a fixed order.
 */
package feature.changelog.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChangesEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ChangesEntity>() {
    /**
     * selectName returns 0 for "added" and 1 for "fixed", which match the when branches below; any
     * other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("added", "fixed")

    /**
     * One list adapter serves both properties, since both are List<String>.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "added")

    override fun fromJson(reader: JsonReader): ChangesEntity {
        reader.beginObject()

        var added: List<String>? = null
        var fixed: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the whole value of an unknown key are both discarded, so extra
                    // keys do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present but holds JSON null throws here; an absent key is caught
                // only after endObject.
                0 -> added = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("added", "added", reader)
                1 -> fixed = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixed", "fixed", reader)
            }
        }

        reader.endObject()

        // This check runs after the loop because keys may arrive in any order; for example,
        // {"added":[]} alone throws for fixed.
        if (added == null) throw Util.missingProperty("added", "added", reader)
        if (fixed == null) throw Util.missingProperty("fixed", "fixed", reader)

        return ChangesEntity(added = added, fixed = fixed)
    }

    override fun toJson(writer: JsonWriter, value: ChangesEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("added")
        listOfStringAdapter.toJson(writer, value.added)
        writer.name("fixed")
        listOfStringAdapter.toJson(writer, value.fixed)
        writer.endObject()
    }

    /**
     * Returns a fixed label; 35 is only the builder's starting capacity.
     */
    override fun toString(): String = StringBuilder(35)
        .append("GeneratedJsonAdapter(").append("ChangesEntity").append(')').toString()
}
