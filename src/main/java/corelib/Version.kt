/*
 * Holds a three-part version whose components, each 0 to 255, are packed into one Int that drives
 * ordering, equality and hashing. Packing happens at construction, so out-of-range parts fail
 * there with IllegalArgumentException; comparison subtracts packed values, which stay well inside
 * Int range.
 */
package corelib

public class Version(private val major: Int, private val minor: Int, private val patch: Int) : Comparable<Version> {

  /**
   * Packed representation of version numbers as an 8-bit number vector :
   *  1 byte  - major
   *  1 byte  - minor
   *  1 byte  - patch
   */
  private val version = componentsToNumber(major, minor, patch)

  private fun componentsToNumber(major: Int, minor: Int, patch: Int): Int {
    require(major in 0..255 && minor in 0..255 && patch in 0..255) {
      "Version components are out of range: $major.$minor.$patch"
    }
    // For 1.5.31 this gives 65536 + 1280 + 31 = 66847.
    return (major shl 16) + (minor shl 8) + patch
  }

  override fun compareTo(other: Version) = version - other.version

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Version) return false

    return this.version == other.version
  }

  override fun hashCode(): Int {
    return this.version.hashCode()
  }

  override fun toString(): String {
    return "$major.$minor.$patch"
  }

  public companion object {
    @JvmField
    public val current: Version = VersionDefaults.current
  }
}
