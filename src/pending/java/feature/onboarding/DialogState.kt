/*
 * Dialogs the onboarding view model raises when a step cannot advance.
 */
package feature.onboarding

internal sealed class DialogState {
    object DisclaimerDialogState : DialogState()

    object EmptyPinDialogState : DialogState()
    object PinMismatchDialogState : DialogState()
}
