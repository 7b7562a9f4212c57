/*
 * Contract for requiring a typed ViewBinding, with an optional callback parameter.
 */
package library.core.util

import androidx.viewbinding.ViewBinding

interface ViewBindingAccessor<T : ViewBinding> {
    fun requireBinding(block: ((T) -> Unit)? = null): T
}
