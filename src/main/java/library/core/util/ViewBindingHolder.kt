package library.core.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * requireBinding returns the binding; block is optional and runs with the binding as receiver.
 */
interface ViewBindingHolder<T : ViewBinding> {
    fun requireBinding(block: (T.() -> Unit)? = null): T

    /**
     * Keeps the binding for the fragment's view lifetime, runs onBound on it and returns its root.
     */
    fun initBinding(binding: T, fragment: Fragment, onBound: (T.() -> Unit)?): View

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("initBindingOn")
    fun T.initBinding(fragment: Fragment, onBound: (T.() -> Unit)?): View = initBinding(this, fragment, onBound)
}
