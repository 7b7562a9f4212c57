/*
 * A ClassDescriptorSource that also reports its type through getType.
 */
package app.descriptor

import ja.w_2

interface TypedDescriptor : ClassDescriptorSource {

    fun getType(): w_2
}
