/*
 * Creates ParametersHolder instances, either empty or from the arguments as a list.
 */
package app.factory2

object ValueFactory {
    fun createDefault(): ParametersHolder {
        return ParametersHolder()
    }

    fun createFrom(vararg parameters: Any?): ParametersHolder {
        return ParametersHolder(parameters.toList())
    }
}
