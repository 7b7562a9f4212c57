/*
 * Closed set of the three dialogs onboarding can ask the screen to show.
 */
package onboarding

sealed class DialogState {
    object DisclaimerDialog : DialogState()
    object PinEmptyDialog : DialogState()
    object PinMismatchDialog : DialogState()
}
