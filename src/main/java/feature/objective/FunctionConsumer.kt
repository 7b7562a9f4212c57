/*
 * Wraps a Kotlin lambda as an RxJava Consumer; accept forwards each item.
 */
package feature.objective

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(item: T) = function(item)
}
