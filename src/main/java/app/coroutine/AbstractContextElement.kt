package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * Base class for context elements that keep the key they were created with.
 */
public abstract class AbstractContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
