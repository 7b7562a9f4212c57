package feature.consumption

/**
 * One-shot events of the consumption screens: the input screen's dialogs (date, time, and the
 * confirmation on cancel) and the reason screen's request for the add-reason dialog.
 */
sealed class ReasonInputEvent {
    object Back : ReasonInputEvent()
    object Cancel : ReasonInputEvent()
    object SearchClosed : ReasonInputEvent()
    object ReasonInputTriggerEvent : ReasonInputEvent()
    object DateSelection : ReasonInputEvent()
    object TimeSelection : ReasonInputEvent()
}
