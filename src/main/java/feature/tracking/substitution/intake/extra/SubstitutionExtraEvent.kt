/*
 * Sealed set of four payload-free events; each case is a singleton object, so an exhaustive when
 * needs no else branch.
 */
package feature.tracking.substitution.intake.extra

internal sealed class SubstitutionExtraEvent {
    object ShowDatePicker : SubstitutionExtraEvent()
    object ShowTimePicker : SubstitutionExtraEvent()
    object NavigateBack : SubstitutionExtraEvent()
    object ShowErrorMessage : SubstitutionExtraEvent()
}
