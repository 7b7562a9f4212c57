/*
 * Sealed set of exactly two singleton states, PinNotSame and NoPinInput.
 */
package de.velrato.checkpoints.preferences

sealed class PinSettingsDialogState {
    object PinNotSame: PinSettingsDialogState()
    object NoPinInput: PinSettingsDialogState()
}
