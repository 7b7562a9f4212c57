/*
 * Reads and writes SubstitutionMedicationData as a JSON object with keys agent and
 * alternativeNames, delegating each value to Moshi adapters for a string and a string list.
 * fromJson gathers fields into locals, records which defaultable fields were present in a bit
 * mask, then builds the object through a cached reflective constructor; toJson writes both keys in
 * fixed order.
 */
package library.storage.json.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubstitutionMedicationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubstitutionMedicationData>() {

    /**
     * Key order fixes the indexes selectName returns: 0 for agent, 1 for alternativeNames.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agent",
        "alternativeNames"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "agent"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "alternativeNames"
    )

    /**
     * Filled on the first fromJson call; Volatile makes the stored constructor visible across
     * threads, and racing threads may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<SubstitutionMedicationData>? = null

    override fun fromJson(reader: JsonReader): SubstitutionMedicationData {
        var agent: String? = null
        var alternativeNames: List<String>? = null
        // All bits set marks every defaultable parameter as use-the-default; with no
        // alternativeNames key the mask stays -1 and the empty list default applies, otherwise it
        // becomes -3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here; an absent agent fails later at construction.
                    agent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "agent",
                            "agent",
                            reader
                        )
                }
                1 -> {
                    alternativeNames = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "alternativeNames",
                            "alternativeNames",
                            reader
                        )
                    // Clear bit 1 so the constructor keeps the read value instead of the default
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // The extra Int parameter takes the mask; the marker argument is passed as null.
        val constructor = (
                constructorRef
                    ?: SubstitutionMedicationData::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            )
        // A null alternativeNames is replaced by the default, since its mask bit stays set.
        return constructor.newInstance(
            agent
                ?: throw Util.missingProperty("agent", "agent", reader),
            alternativeNames,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SubstitutionMedicationData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agent")
        stringAdapter.toJson(writer, value.agent)
        writer.name("alternativeNames")
        listOfStringAdapter.toJson(writer, value.alternativeNames)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("SubstitutionMedicationData")
        append(')')
    }
}
