/*
 * A context key that matches both itself and the root of its base-key chain, and narrows a
 * matching element to its own type through the supplied cast.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

public abstract class AbstractContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    /**
     * Nested keys collapse here, so a key built on another AbstractContextKey still compares
     * against the first plain base key.
     */
    private val topLevelKey: CoroutineContext.Key<*> =
        if (baseKey is AbstractContextKey<*, *>) baseKey.topLevelKey else baseKey

    public fun isSubKeyOf(key: CoroutineContext.Key<*>): Boolean = key === this || topLevelKey === key

    public fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)
}
