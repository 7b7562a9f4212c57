/*
 * Wraps a ClassDescriptor so that holders compare, hash and print by that descriptor.
 */
package app.descriptor

import ja.z_2
import x8.ClassDescriptor

open class ClassDescriptorHolder(
    final override val classDescriptor: ClassDescriptor,
    rootDescriptor: ClassDescriptorHolder?
) : ClassDescriptorSource, ClassDescriptorOwner {
    /**
     * Falls back to this holder when no root is passed, so it is never null.
     */
    private val rootDescriptor: ClassDescriptorHolder = rootDescriptor ?: this
    private val descriptorCopy = classDescriptor


    override fun defaultType(): z_2 {
        return classDescriptor.p()
    }

    /**
     * Null or non-holder arguments give false, because the safe cast yields null.
     */
    override fun equals(other: Any?): Boolean {
        return this.classDescriptor == (other as? ClassDescriptorHolder)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{" +
                (defaultType()) + "}"
    }

}
