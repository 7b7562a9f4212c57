package feature.statistics.mood

import androidx.lifecycle.Observer

/**
 * Observer that forwards every value it receives to [function].
 */
private class LambdaObserver<T : Any>(private val function: (T?) -> Unit) : Observer<T?> {
    /**
     * Null values are forwarded as well, because the observer is typed on T?.
     */
    override fun onChanged(value: T?) {
        function(value)
    }
}
