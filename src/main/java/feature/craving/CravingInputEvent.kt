/*
 * A closed set of input screen actions, each a data-free singleton.
 */
package feature.craving

sealed class CravingInputEvent {
  object Dismiss : CravingInputEvent()
  object Back : CravingInputEvent()
  object Cancel : CravingInputEvent()
  object Delete : CravingInputEvent()
  object Submit : CravingInputEvent()
}
