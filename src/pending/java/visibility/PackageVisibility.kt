/*
 * A package-level visibility that ranks above private visibilities only, normalizes to protected,
 * and displays as public with a package marker.
 */
package visibility

import descriptors.DescriptorVisibilities
import descriptors.Visibility

object PackageVisibility : Visibility("package", false) {
  override fun compareTo(visibility: Visibility): Int? {
    if (this === visibility) return 0
    // Any visibility that is not private, including unknown ones, makes this compare as lower.
    return if (DescriptorVisibilities.isPrivate(visibility)) 1 else -1
  }

  override fun normalize(): Visibility = DescriptorVisibilities.Protected

  override fun displayName(): String = "public/*package*/"
}
