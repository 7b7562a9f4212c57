/*
 * Wraps a throwable as a Result failure, and rethrows the exception held by such a failure value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package corelib

@PublishedApi
internal fun failureOf(exception: Throwable): Any =
  Result.Failure(exception)

@PublishedApi
internal fun Any?.throwOnFailure() {
  if (this is Result.Failure)
    throw (this as Result.Failure).exception
}
