/*
 * Signals the view model posts through its events LiveData to make the screen show something.
 */
package feature.tracking.substitution.intake.extra

sealed class ExtraIntakeEvent {

    object ShowDatePickerEvent : ExtraIntakeEvent()

    object ShowTimePickerEvent : ExtraIntakeEvent()

    object ShowDepotSizeEvent : ExtraIntakeEvent()

    object ShowUnitEvent : ExtraIntakeEvent()
}
