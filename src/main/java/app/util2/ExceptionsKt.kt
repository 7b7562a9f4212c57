/*
 * Checks by class name whether a throwable is, or extends, ProcessCanceledException, and rethrows
 * a throwable unchanged.
 */
package app.util2

fun Throwable.isProcessCanceledException(): Boolean {
    var c: Class<*>? = this::class.java

    do {
        if (c?.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException")
            return true
    } while(c?.superclass.also { c = it } != null)

    return false
}

fun rethrowUnchecked(e: Throwable): RuntimeException = throw e
