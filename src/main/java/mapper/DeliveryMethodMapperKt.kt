/*
 * Converts delivery methods both ways between the library's DeliveryMethodEntity and the app's
 * DeliveryMethodData.
 */
package mapper

import app.data.entity.DeliveryMethodData
import library.data.entity.substance.DeliveryMethodEntity

/**
 * Copies only name and userEntered.
 */
fun DeliveryMethodEntity.toDeliveryMethodData() = DeliveryMethodData(
    name,
    userEntered
)

/**
 * Reverse of toDeliveryMethodData. The arguments are positional, so the constructor must keep name
 * before userEntered.
 */
fun DeliveryMethodData.toEntity() = DeliveryMethodEntity(
    name,
    userEntered
)
