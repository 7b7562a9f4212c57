/*
 * Supplies the current Version, building a fresh 1.5.31 instance on every read.
 */
package corelib

internal object VersionDefaults {
  @JvmStatic
  val current: Version get() = Version(
    1,
    5,
    31
  )
}
