package library.storage.json.model

import com.squareup.moshi.JsonClass

/**
 * Name of a bundled delivery method or consumption unit (deliveryMethods.json, consumption_units.json).
 */
@JsonClass(generateAdapter = true)
data class JsonDeliveryMethodDate(val name: String)
