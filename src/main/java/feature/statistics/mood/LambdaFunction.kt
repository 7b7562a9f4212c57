package feature.statistics.mood

import io.reactivex.functions.Function

/**
 * Rx [Function] that maps each input through [function].
 */
private class LambdaFunction<T : Any?, R : Any?>(private val function: (T?) -> R) : Function<T?, R?> {
    /**
     * Null inputs are passed through, and the result may be null.
     */
    override fun apply(input: T & Any): R? = function(input)
}
