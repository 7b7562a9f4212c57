/*
 * Adapts a Kotlin lambda to RxJava's Function, with apply delegating to it.
 */
package feature.statistics.craving

import io.reactivex.functions.Function

internal class LambdaFunction<T : Any, R : Any>(private val mapper: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R {
        return mapper(t)
    }

}
