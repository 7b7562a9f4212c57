@file:JvmName("CompanionObjectChecker")

package companions

import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.h
import resolve.DescriptorUtils

/**
 * Checks whether the given class is a companion object whose outer class is in the mapping.
 */
fun CompanionObjectMapping.isMappedCompanion(classDescriptor: ClassDescriptor): Boolean {
    // Non-companion classes always give false. A missing outer id is passed to contains as null.
    if (DescriptorUtils.isCompanionObject(classDescriptor)) return b().contains(classDescriptor.h()?.outerClassId())
    return false
}
