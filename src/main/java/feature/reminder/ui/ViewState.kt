/*
 * Sealed base for reminder UI states, so when-checks over its subclasses can be exhaustive.
 */
package feature.reminder.ui

sealed class ViewState
