/*
 * A visibility combining protected and package access that normalizes to protected and ranks above
 * private visibilities.
 */
package visibility

import descriptors.DescriptorVisibilities
import descriptors.Visibility

object ProtectedAndPackageVisibility : Visibility(
  "protected_and_package", true) {
  override fun compareTo(visibility: Visibility): Int? {
    if (this == visibility) return 0
    // Unknown and internal have no defined order relative to this visibility, so null is returned
    // instead of a sign.
    if (visibility === DescriptorVisibilities.Unknown) return null
    if (visibility === DescriptorVisibilities.Internal) return null
    return if (DescriptorVisibilities.isPrivate(visibility)) 1 else -1
  }

  override fun normalize(): Visibility = DescriptorVisibilities.Protected

  override fun displayName(): String = "protected/*protected and package*/"
}
