package feature.statistics.export

import io.reactivex.functions.Consumer

/**
 * Consumer implementation which takes a function with a single parameter of type [T]
 * and passes the first parameter into that function when [accept] is called. The return value
 * is discarded.
 *
 * ```
 * FunctionConsumer(::handleEntries)
 * ```
 *
 */
class FunctionConsumer<T>(
    private val function: (T) -> Any
) : Consumer<T> {

    /**
     * The function may return anything because the result is dropped. Exceptions it throws reach
     * the Rx caller.
     */
    override fun accept(t: T) {
        function(t)
    }
}
