/*
 * Adds a suppressed exception via Java's Throwable, skipping self-suppression, which Java rejects.
 */
package corelib


internal inline fun Throwable.addSuppressed(exception: Throwable) {
  if (this !== exception) {
    (this as java.lang.Throwable).addSuppressed(exception)
  }
}
