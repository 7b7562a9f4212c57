/*
 * Builds a set of ClassIds from six built-in names once, on first access; duplicate ids collapse.
 */
package app.classids

import builtins.BuiltInNames
import util.names.ClassId
import util.names.Name

object SupportedClassIds {
    val classIds = listOf<Name>(
        BuiltInNames.firstClassName,
        BuiltInNames.secondClassName,
        BuiltInNames.thirdClassName,
        BuiltInNames.fourthClassName,
        BuiltInNames.fifthClassName,
        BuiltInNames.sixthClassName
    ).map { ClassId.fromName(it) }.toSet()
}
