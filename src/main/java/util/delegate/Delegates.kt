/*
 * Supplies a delegate that throws on reads until a value is assigned.
 */
package util.delegate

object Delegates {

    fun <T : Any> notNull() : ReadWriteProperty<Any?, T> = NotNullVar()
}
