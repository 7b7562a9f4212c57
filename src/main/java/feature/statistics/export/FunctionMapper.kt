package feature.statistics.export

import io.reactivex.functions.Function

/**
 * Mapper implementation which transforms a Function with one parameter and return value of type T
 * into an [io.reactivex.functions.Function] and passes the first parameter as a substitute for [apply].
 * The return value R of [apply] is the result of the function with the provided parameter of type T.
 *
 * Example
 *
 * ```
 * FunctionMapper(::map)
 * ```
 *
 * @param R Result type after mapping
 * @param T Parameter type of function for mapping
 */
class FunctionMapper<T : Any, R : Any>(
    private val function: (T) -> R
) : Function<T, R> {

    /**
     * Delegates directly, so exceptions reach the Rx caller. The in T, out R variance lets a
     * FunctionMapper<Any, String> stand in for a FunctionMapper<String, Any>.
     */
    override fun apply(t: T): R = function(t)

}
