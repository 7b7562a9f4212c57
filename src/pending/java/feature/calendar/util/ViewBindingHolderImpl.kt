/*
 * Holds a view binding and, on ON_DESTROY, drops it and unregisters itself from its lifecycle if
 * one was set.
 */
package feature.calendar.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

class ViewBindingHolderImpl<T : ViewBinding> : LifecycleObserver {
    /**
     * Current binding instance.
     */
    var binding: T? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        if (::lifecycle.isInitialized) lifecycle.removeObserver(this)
        binding = null
    }

    /**
     * Lifecycle to observe.
     */
    private lateinit var lifecycle: Lifecycle
}
