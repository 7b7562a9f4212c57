package util.delegate

import kotlin.reflect.KProperty

internal abstract class ObservableProperty<V> (initialValue: V) : ReadWriteProperty<Any?, V> {

    private var value = initialValue

    /**
     * The callback which is called after the [value] was changed.
     * @param property The property object for the property being modified.
     * @param oldValue The old value of the property.
     * @param newValue New value.
     */
    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    /**
     * The callback which is called before the [value] is changed to the specified one [newValue].
     * @param property The property object for the property being modified.
     * @param oldValue The old value of the property.
     * @param newValue The new value to be set.
     */
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // If beforeChange returns false, the stored value stays unchanged and afterChange is not
        // called.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        // Runs after the store, so reading the property inside afterChange already yields
        // newValue.
        afterChange(property, oldValue, value)
    }
}
