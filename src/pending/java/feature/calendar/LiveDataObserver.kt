/*
 * Adapts a lambda to a LiveData Observer and forwards each changed value, which may be null.
 */
package feature.calendar

import androidx.lifecycle.Observer

class LiveDataObserver(
    private val handler: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(any: Any?) = handler(any)
}
