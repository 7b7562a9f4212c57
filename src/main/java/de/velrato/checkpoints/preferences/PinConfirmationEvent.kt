/*
 * Outcomes of a PIN check that the view model sends to the fragment.
 */
package de.velrato.checkpoints.preferences

sealed class PinConfirmationEvent {
    object PinCorrectEvent : PinConfirmationEvent()
    object PinIncorrectEvent : PinConfirmationEvent()
}
