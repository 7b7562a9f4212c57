/*
 * Contract for property delegates; each read and write receives the owner and the property
 * metadata.
 */
package util.delegate

import kotlin.reflect.KProperty

interface ReadWriteProperty<in T: Any?, V> {

    fun setValue(thisRef: T, property: KProperty<*>, value: V)

    fun getValue(thisRef: T, property: KProperty<*>): V
}
