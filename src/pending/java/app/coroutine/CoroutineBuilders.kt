/*
 * Creates or starts a coroutine from a suspending lambda with a receiver, and routes it through
 * the context's interceptor before its body runs.
 */
package app.coroutine

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

public fun <R, T> (suspend R.() -> T).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
    ResultContinuation(createCoroutineUnintercepted(receiver, completion).intercepted(), COROUTINE_SUSPENDED)

public fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    // Resuming with Unit starts the body at once, whereas createCoroutine leaves the first resume
    // to its caller.
    createCoroutineUnintercepted(receiver, completion).intercepted()
        .resumeWith(Result.success(Unit))
}
