/*
 * A context element that wraps continuations, with get and minusKey overridden so that
 * AbstractContextKey lookups can find or remove it through its base Key.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public interface ContinuationInterceptor : CoroutineContext.Element {
    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        /**
         * A polymorphic key counts only when its root is this interceptor's key, and then the cast
         * decides; for example, a subtype key returns null when this is not that subtype.
         */
        if (key is AbstractContextKey<*, E>) {
            return if (key.isSubKeyOf(this.key)) key.tryCast(this) else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (Key === key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractContextKey<*, *>)
            // Removal needs both the key relation and a successful cast, so a subtype key leaves a
            // non-matching interceptor in place.
            return if (key.isSubKeyOf(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        return if (Key === key) EmptyCoroutineContext else this
    }
}
