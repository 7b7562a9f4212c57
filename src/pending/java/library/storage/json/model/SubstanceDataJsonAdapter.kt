/*
 * Reads and writes SubstanceData as a four-field JSON object, handing each value to an adapter
 * obtained from Moshi at construction. fromJson gathers fields into nullable locals and records in
 * a bitmask which lists were present. It then builds the object through Kotlin's synthetic
 * default-arguments constructor, so absent lists take their declared defaults. That constructor is
 * found by reflection and cached in a volatile field across calls.
 */
package library.storage.json.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubstanceDataJsonAdapter(moshi: Moshi) : JsonAdapter<SubstanceData>() {
  /**
   * The position of each name is the case number selectName returns, so reordering the names would
   * misroute values.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("name", "alternativeNames", "deliveryMethods", "units")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "alternativeNames")
  private val listOfSubstanceUnitDataAdapter: JsonAdapter<List<SubstanceUnitData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubstanceUnitData::class.java),
      emptySet(), "units")

  @Volatile
  private var constructorRef: Constructor<SubstanceData>? = null

  override fun fromJson(reader: JsonReader): SubstanceData {
    var name: String? = null
    var alternativeNames: List<String>? = null
    var deliveryMethods: List<String>? = null
    var units: List<SubstanceUnitData>? = null
    // Each cleared bit marks a property read from JSON; set bits make the constructor use its default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws instead of falling back to a default. A repeated field
        // keeps its last value.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> {
          alternativeNames = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("alternativeNames", "alternativeNames", reader)
          // Bit 0 belongs to name, which has no default and is never cleared. For example, if only
          // units is read, mask0 becomes 0xfffffff7 (-9), so both string lists get defaults.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          deliveryMethods = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deliveryMethods", "deliveryMethods", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          units = listOfSubstanceUnitDataAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("units", "units", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Threads calling this for the first time at once may each resolve the constructor and store
    // equivalent references.
    val localConstructor: Constructor<SubstanceData> = this.constructorRef
        ?: SubstanceData::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing name throws only after the whole object is consumed. Null lists are passed through
    // because their set bits make the constructor substitute defaults, and the trailing null fills
    // the marker parameter.
    return localConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        alternativeNames,
        deliveryMethods,
        units,
        mask0,
        null
    )
  }

  /**
   * toJson writes all four fields in a fixed order.
   */
  override fun toJson(writer: JsonWriter, value: SubstanceData?) {
    if (value == null) {
      throw NullPointerException("value was null")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("alternativeNames")
    listOfStringAdapter.toJson(writer, value.alternativeNames)
    writer.name("deliveryMethods")
    listOfStringAdapter.toJson(writer, value.deliveryMethods)
    writer.name("units")
    listOfSubstanceUnitDataAdapter.toJson(writer, value.units)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SubstanceData").append(')') }
}
