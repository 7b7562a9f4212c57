package library.core.util

/**
 * Event with a value.
 */
open class Event<out T>(private val content: T) {

    /**
     * Ensures the content is handed out at most once, even with several observers.
     */
    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null
        else {
            hasBeenHandled = true
            content
        }


    fun handleEventIfNotHandled(function: (T) -> Unit) {
        // If the content is null, function is skipped, but the event still counts as handled.
        getContentIfNotHandled()?.let { function(it) }
    }
}
