/*
 * Sealed set of dialog states: four stateless singletons, plus one state carrying text to prefill.
 */
package feature.craving

sealed class CravingInputDialogState {
  object Opened : CravingInputDialogState()
  object Dismissed : CravingInputDialogState()
  object Confirmed : CravingInputDialogState()
  object Cancelled : CravingInputDialogState()
  data class TextInputDialog(val prefilledText: String) : CravingInputDialogState()
}
