/*
 * Closed set of load states for the consumption input screen, so a when over them can be
 * exhaustive without an else branch.
 */
package feature.consumption

sealed class ConsumptionInputState {

    object ConsumptionInputStateLoaded : ConsumptionInputState()
    object ConsumptionInputStateIdle : ConsumptionInputState()
    object ConsumptionInputStatePending : ConsumptionInputState()
    object ConsumptionInputStateFailed : ConsumptionInputState()
}
