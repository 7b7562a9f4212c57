/*
 * Protected static visibility: it normalizes to protected, shows a protected-static marker, and
 * keeps Visibility's inherited comparison.
 */
package visibility

import descriptors.DescriptorVisibilities
import descriptors.Visibility

object ProtectedStaticVisibility : Visibility("protected_static", true) {
  override fun normalize(): Visibility = DescriptorVisibilities.Protected
  override fun displayName(): String {
    return "protected/*protected static*/"
  }
}
