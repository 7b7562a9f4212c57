/*
 * Marks a ClassDescriptorSource that exposes its ClassDescriptor as a property.
 */
package app.descriptor

import x8.ClassDescriptor

interface ClassDescriptorOwner : ClassDescriptorSource {
    val classDescriptor: ClassDescriptor
}
