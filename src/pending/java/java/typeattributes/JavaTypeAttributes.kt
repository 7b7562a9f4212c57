/*
 * Immutable description of how a Java type is used, its flexibility and the type parameters
 * already visited; each with-method returns a changed copy and leaves the receiver as it was.
 */
package java.typeattributes

import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import typeparameters.JavaTypeParameter

data class JavaTypeAttributes (
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<JavaTypeParameter>? = null
) {
    fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes {
        return copy(flexibility = flexibility)
    }

    /**
     * A null set becomes a one-element set; otherwise the parameter is added, and a duplicate
     * leaves the set equal, so {T} plus T stays {T}.
     */
    fun withTypeParameter(typeParameter: JavaTypeParameter): JavaTypeAttributes {
        return copy(
            visitedTypeParameters = when(visitedTypeParameters) {
                null -> setOf(typeParameter)
                else -> visitedTypeParameters + typeParameter
            }
        )
    }
}
