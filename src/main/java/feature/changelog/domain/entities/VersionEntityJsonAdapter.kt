/*
 * Converts VersionEntity to and from JSON, reading keys in any order and skipping unknown ones.
 * Five properties are required and are checked after the object closes, while highlight is
 * optional. An int mask records whether highlight was read. If it was, the public constructor is
 * called directly. If not, a default-argument constructor is looked up by reflection once, cached,
 * and called with the mask so that the data class supplies highlight's default. toJson always
 * writes all six keys.
 */
package feature.changelog.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VersionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<VersionEntity>() {
    /**
     * The key order fixes the indices 0 to 5 that selectName returns; highlight's index 4 is why
     * its mask bit is 0x10, that is 1 shl 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "version",
        "title",
        "date",
        "body",
        "highlight",
        "changes",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "version")

    /**
     * This is Boolean's primitive class, so values map to a plain JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "highlight")

    private val changesEntityAdapter: JsonAdapter<ChangesEntity> =
        moshi.adapter(ChangesEntity::class.java, emptySet(), "changes")

    /**
     * Holds the reflected constructor after the first slow-path parse. It is volatile so that one
     * thread's lookup is seen by others; two threads that race may each look it up and store an
     * equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VersionEntity>? = null

    override fun fromJson(reader: JsonReader): VersionEntity {
        reader.beginObject()

        // Bit 0x10 (highlight, index 4) is cleared once highlight has been read
        var mask = -1

        var version: String? = null
        var title: String? = null
        var date: String? = null
        var body: String? = null
        // Its type is nullable, but it starts as false and every assignment is non-null, which the
        // !! in the fast path relies on.
        var highlight: Boolean? = false
        var changes: ChangesEntity? = null

        while (reader.hasNext()) {
            // Keys that are not in options (-1) are skipped with their values, so extra fields do
            // not fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A present key holding JSON null throws unexpectedNull; an absent key is detected
                // only after the loop.
                0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                3 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)

                4 -> {
                    highlight = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highlight", "highlight", reader)
                    // Clearing bit 4 moves mask from -1 (all bits set) to -17, the value tested
                    // after endObject.
                    mask = mask and 0x10.inv()
                }

                5 -> changes = changesEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changes", "changes", reader)
            }
        }

        reader.endObject()

        // fast-path: every property was present in the JSON
        if (mask == -17) {
            // This path is reached whenever highlight was read, but required fields may still be
            // absent; for example, {"highlight":true} fails here on version.
            if (version == null) throw Util.missingProperty("version", "version", reader)
            if (title == null) throw Util.missingProperty("title", "title", reader)
            if (date == null) throw Util.missingProperty("date", "date", reader)
            if (body == null) throw Util.missingProperty("body", "body", reader)
            if (changes == null) throw Util.missingProperty("changes", "changes", reader)

            return VersionEntity(
                version = version,
                title = title,
                date = date,
                body = body,
                highlight = highlight!!,
                changes = changes,
            )
        }

        // slow-path: the synthetic default-argument constructor fills in the missing highlight
        val localConstructor = constructorRef ?: VersionEntity::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            java.lang.Boolean.TYPE,
            ChangesEntity::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Six property slots plus the default mask and the marker slot, matching the eight
        // parameter types in the lookup above.
        val args = arrayOfNulls<Any>(8)

        args[0] = version ?: throw Util.missingProperty("version", "version", reader)
        args[1] = title ?: throw Util.missingProperty("title", "title", reader)
        args[2] = date ?: throw Util.missingProperty("date", "date", reader)
        args[3] = body ?: throw Util.missingProperty("body", "body", reader)

        // Bit 4 is still set on this path, so the constructor ignores this false and uses the
        // declared default instead.
        args[4] = highlight

        args[5] = changes ?: throw Util.missingProperty("changes", "changes", reader)

        // The constructor ignores set bits for parameters that have no default; only bit 4,
        // highlight, has one to apply.
        args[6] = mask
        // The marker slot takes null.
        args[7] = null

        // Any exception thrown inside the constructor reaches the caller wrapped in
        // InvocationTargetException.
        return localConstructor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value: VersionEntity?) {
        // A null entity throws instead of writing JSON null; callers that need null go through
        // nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        // highlight is written even at its default false, so the output always has six keys.
        writer.name("highlight")
        booleanAdapter.toJson(writer, value.highlight)
        writer.name("changes")
        changesEntityAdapter.toJson(writer, value.changes)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the entity; 35 is only the builder's starting capacity.
     */
    override fun toString(): String = StringBuilder(35)
        .append("GeneratedJsonAdapter(").append("VersionEntity").append(')').toString()
}
