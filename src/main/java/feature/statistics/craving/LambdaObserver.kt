/*
 * Wraps a Kotlin lambda as a LiveData Observer that receives each change.
 */
package feature.statistics.craving

import androidx.lifecycle.Observer

internal class LambdaObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        callback(t)
    }
}
