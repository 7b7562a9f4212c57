package corelib

import platform.platformImplementations

/**
 * Throwable.addSuppressed throws IllegalArgumentException when given itself, so self-suppression
 * is skipped.
 */
internal inline fun Throwable.addSuppressed(exception: Throwable) {
  if (this !== exception) {
    platformImplementations.addSuppressed(this, exception)
  }
}
