package library.core.util

import androidx.viewbinding.ViewBinding

/**
 * requireBinding returns the binding; block is optional and receives it.
 */
interface ViewBindingHolder<T : ViewBinding> {
    fun requireBinding(block: ((T) -> Unit)? = null): T
}
