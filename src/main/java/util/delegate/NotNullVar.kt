/*
 * Backs a delegated property with a non-null value; reading before the first write throws
 * IllegalStateException naming the property.
 */
package util.delegate

import kotlin.reflect.KProperty

class NotNullVar<T : Any> : ReadWriteProperty<Any?, T> {
    /**
     * Stays null only until the first write, because setValue takes a non-null T.
     */
    private var value: T? = null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }
}
