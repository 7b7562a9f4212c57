/*
 * Declares a factory that may return an adapter for a field and its property descriptor, with a
 * variant that returns none.
 */
package app.fieldadapter

import fields.Field
import descriptors.PropertyDescriptor
import adapters.FieldAdapter

interface FieldAdapterFactory {

    fun createAdapter(field: Field, descriptor: PropertyDescriptor): FieldAdapter<*>?

    // Never supplies an adapter.
    object NullAdapterFactory : FieldAdapterFactory {

        override fun createAdapter(field: Field, descriptor: PropertyDescriptor): FieldAdapter<*>? = null
    }
}
